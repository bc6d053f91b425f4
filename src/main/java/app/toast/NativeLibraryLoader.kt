/*
 * Routes native library loading through a swappable function, System.loadLibrary by default.
 */
package app.toast

object NativeLibraryLoader {
  val defaultLoader: (String) -> Unit = { name -> System.loadLibrary(name) }

  @Volatile
  var libraryLoader: (String) -> Unit = defaultLoader

  fun loadLibrary(name: String) {
    libraryLoader(name)
  }
}
