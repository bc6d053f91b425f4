/*
 * Holds an optional display text, which stays null unless the constructor is given one.
 */
package dialogaction

class Option{


    var text: String? = null

    constructor()

    constructor(text: String): this() {
        this.text = text
    }

}
