/*
 * Builds the storage cart's coupon entry screen in Compose. The view-model overload collects the
 * cart view state and passes it to StorageApplyCouponContent, with text edits and apply wired back
 * to the view model. The other overload takes its state, suggested codes and callbacks directly.
 * Both forms keep the typed code in local remembered state and send it to the apply callback when
 * the button is pressed; the content form also sends it on the keyboard's done action. Loading and
 * coupon errors come from the state they are given.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.core.ui.RoundCloseButton

/**
 * Binds the view model to StorageApplyCouponContent. Each edit calls onCouponTextChanged with no
 * text, and apply sends the typed code to onApplyCoupon.
 */
@Composable
fun StorageApplyCouponView(viewModel: StorageCartViewModel) {
    Box(modifier = Modifier.fillMaxSize().background(BackgroundBlue)) {
        // collectAsState recomposes this Box whenever viewState emits, so the content sees each
        // new cart state, including its progress flag and coupon result.
        val state = viewModel.viewState.collectAsState()
        StorageApplyCouponContent(state.value, viewModel::onCouponTextChanged, viewModel::onApplyCoupon)
    }
}

/**
 * Coupon entry with suggested codes: choosing a suggestion fills the field, typing reports each
 * change, and the button applies what the field holds.
 */
@Composable
fun StorageApplyCouponView(
    state: StorageApplyCouponViewState,
    options: List<String>,
    selectedOptionIndex: Int,
    onCouponChanged: (String) -> Unit,
    onSuggestedCouponChosen: (Int) -> Unit,
    onClose: () -> Unit,
    onApplyCoupon: (String) -> Unit,
) {
    // Seeded once from the suggestion at selectedOptionIndex. getOrNull turns an index outside
    // options, such as -1 or options.size, into an empty field. remember has no keys, so later
    // changes to options or selectedOptionIndex leave the text alone; only typing or tapping a
    // suggestion replaces it.
    var code by remember { mutableStateOf(options.getOrNull(selectedOptionIndex) ?: "") }
    Box(modifier = Modifier.fillMaxSize().background(BackgroundBlue)) {
        Column(modifier = Modifier.fillMaxSize()) {
            RoundCloseButton(onClose, Modifier.align(Alignment.End).padding(16.dp))
            TextField(
                value = code,
                onValueChange = {
                    code = it
                    onCouponChanged(it)
                },
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                singleLine = true,
                placeholder = { Text(text = stringResource(id = R.string.storageCoupon_promocode)) },
            )
            // The suggestion at selectedOptionIndex is drawn bold. The bold mark follows the
            // caller's index, not the field, so it moves only if the caller updates
            // selectedOptionIndex from onSuggestedCouponChosen.
            options.forEachIndexed { index, option ->
                Text(
                    text = option,
                    fontWeight = if (index == selectedOptionIndex) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .clickable {
                            // Fills the field locally before reporting the index, so the applied
                            // code matches the tapped option even if the caller changes nothing.
                            // onCouponChanged is not called for a tapped suggestion.
                            code = option
                            onSuggestedCouponChosen(index)
                        }
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                )
            }
            // Shown only when the state carries a non-null couponToast, whose text is displayed as
            // given.
            state.couponToast?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.error,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp)
                )
            }
        }
        // Declared after the Column inside the Box, so it is drawn over the bottom of the list. It
        // sends whatever code holds at click time, even an empty string.
        Button(
            onClick = { onApplyCoupon(code) },
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
        ) {
            Text(text = stringResource(id = R.string.storageCoupon_applyButton))
        }
    }
}

/**
 * A coupon form driven by a StorageCartViewState. onCouponTextChange learns that an edit happened
 * but not what it was. onClickApply receives the entered text from either the button or the
 * keyboard's done action.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StorageApplyCouponContent(
    state: StorageCartViewState,
    onCouponTextChange: () -> Unit,
    onClickApply: (String) -> Unit
) {
    // Starts empty and survives recomposition. It is never filled from the state, so only the
    // user's typing puts text here.
    var userEnteredState by remember { mutableStateOf("") }
    // Attached to the TextField below and used by the LaunchedEffect at the end to focus the field
    // when the form first appears.
    val focusRequester = remember { FocusRequester() }
    Box {
        val cartContentViewState = state as? StorageCartViewState.StorageCartContentViewState
        // Anything other than the content state is treated as still loading
        val isInProgress = cartContentViewState?.inProgress ?: true
        // A missing coupon result counts as success with no value, so the error line stays hidden
        // until a content state carries Result.Error.
        val couponState = cartContentViewState?.coupon ?: Result.Success(null)
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(id = R.string.storageCoupon_title),
                style = MaterialTheme.typography.h5,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 24.dp),
                textAlign = TextAlign.Center

            )
            // Disabled while isInProgress, which blocks both typing and the done action, so no
            // second apply can start from the field during a request.
            TextField(
                value = userEnteredState,
                onValueChange = {
                    userEnteredState = it
                    onCouponTextChange.invoke()
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(horizontal = 24.dp)
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(
                            10
                        )
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                enabled = !isInProgress,
                singleLine = true,
                shape = RoundedCornerShape(10),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onClickApply.invoke(userEnteredState)
                    }
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    focusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.storageCoupon_promocode),
                    )
                },
            )
            // Every Result.Error shows the same fixed message; nothing inside the error is read.
            if (couponState is Result.Error) {
                Text(
                    text = stringResource(id = R.string.storageCoupon_error),
                    color = MaterialTheme.colors.error,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp)
                )
            }
        }
        // Disabled together with the field while in progress. A click passes the current text,
        // which may be empty.
        Button(
            onClick = { onClickApply.invoke(userEnteredState) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1F)
                .padding(24.dp),
            enabled = !isInProgress,
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            Text(text = stringResource(id = R.string.common_apply))
        }
        // Declared last in the Box, so the spinner is drawn over the form and the button.
        if (isInProgress) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // Keyed on Unit, so focus is requested once, after the first composition, when focusRequester
    // is already attached to the field. Later recompositions do not request focus again.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

}
