// Stand-in for the kotlin-android-extensions synthetic properties of layout view_discount: views looked up by id.
package kotlinx.android.synthetic.main.view_discount.view

import android.view.View
import android.widget.ProgressBar
import com.renralin.R
import com.renralin.views.WebViewWithErrorsAndCallbacks

val View.progress: ProgressBar get() = findViewById(R.id.progress)
val View.close: View get() = findViewById(R.id.close)
val View.next: View get() = findViewById(R.id.next)
val View.web: WebViewWithErrorsAndCallbacks get() = findViewById(R.id.web)
