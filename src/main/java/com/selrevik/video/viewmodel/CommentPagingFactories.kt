package com.selrevik.video.viewmodel

import com.selrevik.video.bean.parcel.EpComment

/** Builds the page source of the replies under a comment (the detail sheet). */
internal class CommentDetailPagingFactory(
    private val viewModel: CommentViewModel,
    private val comment: EpComment,
) : () -> CommentDetailPageSource {
    override fun invoke(): CommentDetailPageSource = CommentDetailPageSource(viewModel, comment)
}

/** Builds the page source of the dialogue a reply belongs to. */
internal class CommentDialoguePagingFactory(
    private val viewModel: CommentViewModel,
    private val comment: EpComment,
) : () -> CommentDialoguePageSource {
    override fun invoke(): CommentDialoguePageSource = CommentDialoguePageSource(comment, viewModel)
}
