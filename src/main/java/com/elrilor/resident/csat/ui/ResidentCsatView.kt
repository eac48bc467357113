/*
 * Renders the resident satisfaction survey in two places: a promo card whose content follows a
 * CsatPromoViewState, and a modal whose content follows the state of a
 * ResidentCsatDetailViewModel. Each screen is a view-binding layout hosted in Compose through
 * AndroidViewBinding, and the caller's lambdas are wired to the button click listeners. Dismiss
 * callbacks receive a flag that is false from the ordinary dismiss buttons and true from the
 * support-response dismiss button. A Vanishing state redraws the state it wraps with its thumbs
 * and comment actions turned into no-ops, while dismiss stays live.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.SlowAnimatedVerticalVisibility
import com.elrilor.resident.databinding.ViewResidentCsatBinding
import com.elrilor.resident.databinding.ViewResidentCsatNegativeSupportResponseBinding
import com.elrilor.resident.databinding.ViewResidentCsatPositiveBinding

@Composable
fun ResidentCsatPromo(
    csatVisible: Boolean,
    state: CsatPromoViewState?,
    dismiss: (abandon: Boolean) -> Unit,
    thumbsUp: () -> Unit,
    thumbsDown: () -> Unit,
    addComment: () -> Unit,
) {
    // Only csatVisible controls showing or hiding; a null state while visible shows an empty
    // padded box.
    SlowAnimatedVerticalVisibility(
        visible = csatVisible,
    ) {
        Box(
            modifier = Modifier.padding(bottom = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            CsatPromoAnimatedContent(
                dismiss = dismiss,
                state = state,
                thumbsUp = thumbsUp,
                thumbsDown = thumbsDown,
                addComment = addComment,
            )
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ResidentCsatModalContent(
    viewModel: ResidentCsatDetailViewModel,
) {
    // collectAsState recomposes this function on each emission, and .value reads the state current
    // at that moment.
    val state: CsatModalViewState = viewModel.state.collectAsState().value

    Box(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 0.dp,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on the state's class, so the fade runs only when the kind changes, e.g. Comments
        // to ReasonSelection; a new instance of the same kind updates in place through its update
        // block.
        AnimatedContent(
            targetState = state::class.java,
            transitionSpec = { fadeIn() with fadeOut() },
        ) {
            // Any other state kind renders nothing inside the box.
            when (state) {
                is CsatModalViewState.Comments -> AndroidViewBinding(
                    factory = ResidentCsatModalCommentBinding,
                    update = CommentBindingBlock(state, viewModel),
                )

                is CsatModalViewState.ReasonSelection -> AndroidViewBinding(
                    factory = NegativeBindingInflater(state, viewModel),
                    update = NegativeBindingBlock(state, viewModel),
                )

                else -> {}
            }
        }
    }
}

@Composable
fun CsatPromoAnimatedContent(
    state: CsatPromoViewState?,
    dismiss: (abandon: Boolean) -> Unit,
    thumbsUp: () -> Unit,
    thumbsDown: () -> Unit,
    addComment: () -> Unit,
) {
    // Null and any state kind not listed here render nothing.
    when (state) {
        is CsatPromoViewState.Initial -> CsatPromoInitial(
            dismiss = dismiss,
            state = state,
            thumbsUp = thumbsUp,
            thumbsDown = thumbsDown,
        )

        is CsatPromoViewState.Positive -> CsatPromoPositive(
            addComment = addComment,
            dismiss = dismiss
        )

        // Matched by equality rather than a type check, so SupportResponse is treated as a single
        // value.
        CsatPromoViewState.SupportResponse -> CsatPromoSupport(
            dismiss = dismiss,
        )

        is CsatPromoViewState.Vanishing -> {
            // The guard ends the recursion: a Vanishing that wraps another Vanishing, or wraps
            // nothing, renders nothing. For example, Vanishing(Positive) draws the Positive card
            // with add-comment disabled but dismiss still working.
            val oldState = state.oldState
            if (oldState is CsatPromoViewState.Vanishing || oldState == null) {
                return
            }
            // The previous content stays visible while it vanishes, with its actions disabled.
            CsatPromoAnimatedContent(
                state = oldState,
                dismiss = dismiss,
                thumbsUp = {},
                thumbsDown = {},
                addComment = {},
            )
        }

        null -> {}

        else -> {}
    }
}

@Composable
fun CsatPromoInitial(
    state: CsatPromoViewState.Initial,
    dismiss: (abandon: Boolean) -> Unit,
    thumbsUp: () -> Unit,
    thumbsDown: () -> Unit,
) {
    val sender = state.sender
    val packageCount = state.packageCount
    val deliveryDate = state.deliveryDate
    // Text is chosen in order: no sender gives the date-only text, a count of exactly 1 gives the
    // single-package text, and any other count goes to the plural. For 3 packages the plural is
    // picked for quantity 3 and formatted with 2 as the second argument.
    val infoText = if (sender == null) {
        stringResource(R.string.residentCsat_noSender_infoText, deliveryDate)
    } else if (packageCount == 1) {
        stringResource(R.string.residentCsat_onePackage_infoText, sender, deliveryDate)
    } else {
        LocalContext.current.resources.getQuantityString(
            R.plurals.residentCsat_multiplePackages_infoText,
            packageCount,
            sender,
            packageCount - 1,
            deliveryDate,
        )
    }

    // The update block runs on every recomposition, so listeners, texts and the Glide load are
    // reapplied with the latest lambdas and state each time.
    AndroidViewBinding(
        factory = csatPromoInitialFactory,
        update = {
            residentCsatDismissButton.setOnClickListener(dismissClickListener(dismiss))
            residentCsatThumbsUpButton.setOnClickListener(thumbsUpClickListener(thumbsUp))
            residentCsatThumbsDownButton.setOnClickListener(
                thumbsDownClickListener(
                    thumbsDown
                )
            )
            residentCsatName.text = state.driverName
            residentCsatInfo.text = infoText
            Glide.with(root)
                .load(state.driverProfileImage)
                .transform(CircleCrop())
                .into(residentCsatProfileImage)
        }
    )
}

@Composable
fun CsatPromoPositive(
    addComment: () -> Unit,
    dismiss: (abandon: Boolean) -> Unit,
) {
    AndroidViewBinding(
        factory = csatPromoPositiveFactory,
        update = {
            residentCsatPositiveAddCommentButton.setOnClickListener(
                addCommentClickListener(
                    addComment
                )
            )
            residentCsatPositiveDismissButton.setOnClickListener(dismissClickListener(dismiss))
        },
    )
}

@Composable
fun CsatPromoSupport(
    dismiss: (abandon: Boolean) -> Unit,
) {
    // The listener is set once in the factory and there is no update block, so it keeps the
    // dismiss lambda from the first inflation even if a later recomposition passes a different
    // one.
    AndroidViewBinding(
        factory = { layoutInflater, parent, attachToParent ->
            val binding = ViewResidentCsatNegativeSupportResponseBinding.inflate(
                layoutInflater,
                parent,
                attachToParent,
            )
            binding.residentCsatNegativeSupportResponseDismissButton.setOnClickListener(
                supportDismissClickListener(dismiss)
            )
            binding
        },
    )
}

/**
 * Kept as a top-level value so the same factory instance is passed on every composition; the
 * boolean is the attach-to-parent flag and is passed through unchanged.
 */
private val csatPromoInitialFactory = {
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    b: Boolean,
    ->
    ViewResidentCsatBinding.inflate(layoutInflater, viewGroup, b)
}

/**
 * Same pattern as the initial factory, for the positive layout.
 */
private val csatPromoPositiveFactory = {
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    b: Boolean,
    ->
    ViewResidentCsatPositiveBinding.inflate(layoutInflater, viewGroup, b)
}

private fun addCommentClickListener(addComment: () -> Unit) =
    View.OnClickListener {
        addComment()
    }

/**
 * Ordinary dismiss buttons always report false.
 */
private fun dismissClickListener(abandon: (abandon: Boolean) -> Unit) =
    View.OnClickListener {
        abandon(false)
    }

private fun thumbsDownClickListener(thumbsDown: () -> Unit) =
    View.OnClickListener {
        thumbsDown()
    }

private fun thumbsUpClickListener(thumbsUp: () -> Unit) =
    View.OnClickListener {
        thumbsUp()
    }

/**
 * The support-response dismiss reports true, the only place in this file that does.
 */
private fun supportDismissClickListener(abandon: (abandon: Boolean) -> Unit) =
    View.OnClickListener {
        abandon(true)
    }
