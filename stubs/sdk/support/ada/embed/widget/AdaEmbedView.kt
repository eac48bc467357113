// Stand-in for the Ada chat embed view (support.ada.embed.widget.AdaEmbedView of Ada's Android
// embed SDK), which no served registry provides. Only the members the app calls. No web chat:
// it shows a plain chat surface (bot handle, greeting, the conversation so far, and a field and a
// send button that add the resident's message to it; no bot replies) and keeps the meta fields it
// is given.
package support.ada.embed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class AdaEmbedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class Settings(
        val handle: String,
        val cluster: String,
        val language: String,
        val styles: String,
        val greetings: String,
        val metaFields: Map<String, String>,
        val sensitiveMetaFields: Map<String, String>,
        val openWebLinksInTabs: Boolean,
        val webViewTimeout: Long,
        val deviceToken: String,
    )

    class MetaFields {
        class Builder {
            val metaFields: MutableMap<String, Any> = mutableMapOf()
        }
    }

    private val header = TextView(context)
    private val transcript = TextView(context)
    private val field = EditText(context)
    private val send = Button(context)

    var settings: Settings? = null
        private set

    /** The meta fields last handed over (name, email, access token, ...). */
    val metaFields: Map<String, Any> get() = currentMetaFields
    private var currentMetaFields: Map<String, Any> = emptyMap()
    private var greeting: String? = null
    private val history = mutableListOf<String>()

    init {
        orientation = VERTICAL
        header.gravity = Gravity.CENTER_HORIZONTAL
        addView(header)
        addView(transcript, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(field)
        send.text = "Send"
        send.setOnClickListener {
            field.text.toString().ifBlank { null }?.let { history += it }
            field.text.clear()
            render()
        }
        addView(send)
    }

    /**
     * Only the handle, greeting and meta fields are used; cluster, language, styles, sensitive
     * fields, timeout and device token are stored but ignored, whereas Ada's view loads its web
     * chat with them.
     */
    fun initialize(settings: Settings) {
        this.settings = settings
        currentMetaFields = settings.metaFields
        greeting = settings.greetings.ifBlank { null }
        render()
    }

    /**
     * Restarts the conversation with a new greeting and meta fields; with shouldClearHistory the
     * earlier conversation is dropped.
     */
    fun reset(greetings: String? = null, userData: MetaFields.Builder? = null, shouldClearHistory: Boolean = false) {
        if (shouldClearHistory) history.clear()
        greetings?.let { greeting = it.ifBlank { null } }
        userData?.let { currentMetaFields = it.metaFields.toMap() }
        render()
    }

    private fun render() {
        header.text = settings?.handle.orEmpty()
        transcript.text = (listOfNotNull(greeting) + history).joinToString("\n")
    }
}
