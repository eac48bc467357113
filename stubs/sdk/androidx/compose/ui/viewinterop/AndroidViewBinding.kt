// Stand-in for compose ui-viewbinding's AndroidViewBinding
// (androidx.compose.ui.viewinterop.AndroidViewBinding), which the served dependency set lacks.
// Same signature as the library: the binding is inflated once into a FrameLayout parent through
// AndroidView, and update runs on it at each recomposition that reads changed state.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

private class BindingHolder<T : ViewBinding> {
    var binding: T? = null
}

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { BindingHolder<T>() }
    // Fragments from a FragmentContainerView in the layout are not removed when this leaves the
    // composition, unlike the library, which removes them.
    AndroidView(
        factory = { context ->
            val parent = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), parent, false)
            holder.binding = binding
            parent.addView(binding.root)
            parent
        },
        modifier = modifier,
        update = { holder.binding?.update() },
    )
}
