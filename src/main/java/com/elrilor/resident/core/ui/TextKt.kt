/*
 * Provides Compose pieces for text input and text display. FetchPasswordTextField keeps a saveable
 * visibility flag, picks a masking transformation from it and passes everything on to
 * FetchTextField. FetchTextField wraps an OutlinedTextField with pill-shaped corners and puts a
 * small error line under it. HeaderDetailText stacks a HeaderText, marked as an accessibility
 * heading, above plain text, while BodyText and FetchTextFieldLabel are thin Text wrappers. The
 * tabToNext modifier turns Tab key presses into a focus move to the next element.
 */
package com.elrilor.resident.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R

/**
 * Password field built on FetchTextField with a visibility toggle as its trailing icon, which
 * callers cannot replace. The keyboard is fixed to the password type with autocorrect off and a
 * single line, so callers set only the IME action. Any non-null isError marks the field and shows
 * that text underneath.
 */
@Composable
public fun FetchPasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    testModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
) {
    // Both strings are read here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda below.
    val stateDescriptionChecked =
        stringResource(R.string.accessibilityDesc_passwordVisibleChecked)
    val stateDescriptionUnchecked =
        stringResource(R.string.accessibilityDesc_passwordVisibleUnchecked)
    // Starts masked, and rememberSaveable keeps the choice across configuration changes.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // When hidden, each character is drawn masked while value still holds the raw text; when
    // visible, the text is drawn as typed.
    val visualTransformation = if (passwordVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    FetchTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        testModifier = testModifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        trailingIcon = {
            IconButton(
                onClick = { passwordVisible = !passwordVisible },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .semantics {
                        // Accessibility services announce the current flag, so after one tap from
                        // the start they read the "checked" string.
                        stateDescription = if (passwordVisible) {
                            stateDescriptionChecked
                        } else {
                            stateDescriptionUnchecked
                        }
                    }
                    .toggleable(
                        value = passwordVisible,
                        onValueChange = { passwordVisible = !passwordVisible }
                    ),
            ) {
                // The icon shows the action a tap would take: VisibilityOff while the text is
                // visible, Visibility while it is masked. The button's semantics carry the state
                // description, so the icon itself has no content description.
                Icon(
                    imageVector =
                    if (passwordVisible) {
                        Icons.Rounded.VisibilityOff
                    } else {
                        Icons.Rounded.Visibility
                    },
                    contentDescription = null
                )
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors,
    )
}

/**
 * Shared outlined text field. It renders the field followed by an error line, and isError both
 * tints the field and supplies the error text. The error Text is composed in every state, so the
 * column's content is the same whether or not an error is set.
 */
@Composable
public fun FetchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    testModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
) {
    // modifier applies to this column wrapping the field and its error line; testModifier
    // applies to the field alone.
    Column(
        modifier = modifier.padding(top = 4.dp, bottom = 0.dp),
    ) {
        // isError is true for any non-null error text, including an empty string.
        // RoundedCornerShape(50) is a 50% corner radius, which gives pill-shaped ends at any
        // height.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = testModifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(50),
            colors = colors,
        )

        // Always show the error; in valid state it has an empty string so nothing is shown
        Text(
            text = isError ?: "",
            modifier = Modifier.padding(start = 24.dp, top = 2.dp),
            color = FetchColors.error,
            fontSize = 12.sp,
        )
    }
}

/**
 * Stacks a heading over detail text. The header defaults to h6, while the detail text uses
 * whatever text style is in effect around it.
 */
@Composable
fun HeaderDetailText(
    headerText: AnnotatedString,
    detailText: AnnotatedString,
    modifier: Modifier = Modifier,
    headerStyle: TextStyle = MaterialTheme.typography.h6,
) {
    Column(modifier = modifier) {
        HeaderText(
            text = headerText,
            style = headerStyle,
        )
        Text(
            text = detailText,
        )
    }
}

/**
 * heading() lets screen reader users jump between headings. TextAlign.Left is absolute left, so it
 * stays left even in right-to-left layouts, unlike Start.
 */
@Composable
fun HeaderText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.h6,
) {
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = style,
        textAlign = TextAlign.Left,
    )
}

// Moves focus to the next element when the Tab key is pressed
fun Modifier.tabToNext(focusManager: FocusManager): Modifier = composed {
    // Preview handlers run before the focused element sees the key, so a focused text field never
    // receives the Tab character.
    onPreviewKeyEvent {
        if (it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_TAB) {
            // Focus moves only on key down, so one press moves one step. Both down and up return
            // true, which consumes the whole press: the down event moves focus, and the up event
            // is swallowed without moving.
            if (it.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN) {
                focusManager.moveFocus(FocusDirection.Next)
            }
            true
        } else {
            // Every other key passes through unconsumed to the focused element.
            false
        }
    }
}

/**
 * Body text in body1. A null textAlign or fontWeight falls back to the value in body1 rather than
 * overriding it.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.body1,
        textAlign = textAlign,
        fontWeight = fontWeight,
    )
}

/**
 * Label of a text field, passed as its label slot: `label = { FetchTextFieldLabel(text) }`.
 */
@Composable
fun FetchTextFieldLabel(text: String) {
    // No style is set, so the text takes the style the field provides to its label slot, which
    // changes as the label floats up.
    Text(text = text)
}
