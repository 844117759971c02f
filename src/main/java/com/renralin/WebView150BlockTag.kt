package com.renralin

import com.renralin.adapters.items.FlexWebView150Holder

/**
 * Tag of a web view block (type 150), so commands can find the block's holder and its web view.
 */
class WebView150BlockTag(val webViewHolder: FlexWebView150Holder?)
