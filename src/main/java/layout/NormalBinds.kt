/*
 * Binding adapter that renders an "html" attribute string as formatted text.
 */
package layout

import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["html"])
fun bindHtml(textView: TextView, text: String) {
    textView.text = Html.fromHtml(text)
}
