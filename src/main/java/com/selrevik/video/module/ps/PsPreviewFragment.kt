package com.selrevik.video.module.ps

import com.luck.picture.lib.PictureSelectorPreviewFragment

/**
 * The picker's preview page, injected by PreviewInterceptor in place of the library's own.
 */
class PsPreviewFragment : PictureSelectorPreviewFragment()
