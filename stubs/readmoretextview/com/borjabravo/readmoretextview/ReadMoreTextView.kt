// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview): the code only creates it, as a text view.
package com.borjabravo.readmoretextview

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class ReadMoreTextView(context: Context) : AppCompatTextView(context)
