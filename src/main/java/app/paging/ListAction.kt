package app.paging

/**
 * What a list screen asks of its view model's paged list.
 */
sealed class ListAction {
    /** Load the list again from its first page. */
    class Refresh : ListAction()
}
