/*
 * Renders the address setup screen, where a user picks a market, building and unit from three
 * dropdowns, accepts the building's terms and submits. The view-model overload collects the view
 * model's state flow and forwards each user action to a view-model method, while the stateless
 * overload draws the screen from an AddressSetupViewState alone. Each list arrives as a ViewResult
 * and is mapped to AddressSetupDropdownItem values in the same Success, Error or Loading case, so
 * one dropdown composable serves all three levels. The checkbox keeps its own ticked state and
 * also reports every change upward, and the submit button follows the state's setupReady flag.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.ViewResult
import timber.log.Timber

/**
 * Binds the stateless screen to a view model; each callback is a method reference, so every
 * selection, toggle and button press goes straight to the view model.
 */
@Composable
fun AddressSetupView(addressSetupViewModel: AddressSetupViewModel, messageHandler: suspend (ViewMessage) -> Unit) {
    // Hands the view model's message stream and the caller's suspend handler to MessageHandler
    // before the screen is drawn.
    MessageHandler(addressSetupViewModel.messages, messageHandler)
    // collectAsState makes this call recompose whenever the view model emits a new state, and the
    // current value is passed down.
    AddressSetupView(
        viewState = addressSetupViewModel.viewState.collectAsState().value,
        onMarketSelected = addressSetupViewModel::onMarketSelected,
        onBuildingSelected = addressSetupViewModel::onBuildingSelected,
        onUnitSelected = addressSetupViewModel::onUnitSelected,
        onTermsAccepted = addressSetupViewModel::onTermsAccepted,
        onCompleteSetup = addressSetupViewModel::onSetupComplete,
        onLogout = addressSetupViewModel::onLogout
    )
}

/**
 * Wraps one selection list: it holds the open flag, the search text and the displayed choice, and
 * hands them with their setters to ExposedDropdownMenuContentBox, which also gets the list and
 * reports the chosen id through onSelected.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun AddressSetupDropdownMenu(
    label: String,
    result: ViewResult<List<AddressSetupDropdownItem>>,
    onSelected: (Long?) -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    // Held with remember rather than rememberSaveable, so the menu comes back closed after
    // recreation while the query and the displayed choice are restored.
    var expanded by remember { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    var selectedItem by rememberSaveable { mutableStateOf("") }
    // A missing list and an empty one both count as nothing to choose, e.g. a Loading result with
    // no cached data.
    val hasItems = !result.data().isNullOrEmpty()
    // Clears the displayed text when the list empties, so a name from a list that no longer has
    // items is not left showing.
    if (!hasItems) {
        selectedItem = ""
    }
    // The box's own expand requests are ignored; expansion changes only through the
    // onExpandedChange passed to the content box below.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // Passes enabled = hasItems, so the content box is told to disable itself while its list
        // is empty or absent.
        ExposedDropdownMenuContentBox(
            label = label,
            selectedItem = selectedItem,
            onSelectedChange = { selectedItem = it },
            onSelected = onSelected,
            result = result,
            query = query,
            onQueryChange = { query = it },
            keyboardController = keyboardController,
            expanded = expanded,
            onExpandedChange = { expanded = it },
            enabled = hasItems
        )
    }
}

/**
 * Draws a checkbox beside one localized sentence whose terms and privacy phrases are underlined
 * and open their links when tapped; the checked state belongs to the caller.
 */
@Composable
internal fun TermsAndConditionsCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    termsUrl: String?,
    privacyUrl: String?
) {

    // With either link null, neither the checkbox nor the text is drawn.
    if (termsUrl == null || privacyUrl == null) return

    val uriHandler = LocalUriHandler.current

    val spanStyle = SpanStyle(textDecoration = TextDecoration.Underline)

    val termsAndConditionsText: String = stringResource(R.string.addressSetup_termsAndPrivacy)
    // The link ranges are found by searching the localized sentence for the fixed words Terms and
    // Privacy, so the resource text must contain them for the spans to land there.
    val termsStartIndex = termsAndConditionsText.indexOf("Terms")
    // The terms span is a fixed 18 characters starting at the first Terms.
    val termsEndIndex = termsStartIndex + 18
    val privacyStartIndex = termsAndConditionsText.indexOf("Privacy")
    // The privacy span runs for the length of Privacy Notice, 14 characters: with Privacy at index
    // 40, it covers indices 40 to 53 and privacyEndIndex is 54.
    val privacyEndIndex = privacyStartIndex + "Privacy Notice".length

    // The whole sentence is set at 12 sp, then the underline and URL annotations are layered on
    // the two ranges.
    val tacAnnotatedString = buildAnnotatedString {
        withStyle(SpanStyle(fontSize = 12.sp)) {
            append(termsAndConditionsText)
        }
        addStyle(spanStyle, termsStartIndex, termsEndIndex)
        addStyle(spanStyle, privacyStartIndex, privacyEndIndex)
        // Both links share the URL tag and differ only by range, so a tap is resolved purely by
        // where it lands.
        addStringAnnotation("URL", termsUrl, termsStartIndex, termsEndIndex)
        addStringAnnotation("URL", privacyUrl, privacyStartIndex, privacyEndIndex)
    }

    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        Checkbox(checked = checked, onCheckedChange = onCheckedChange)

        // A tap's character offset is matched against the annotations; a tap outside both ranges
        // finds none and does nothing.
        ClickableText(
            text = tacAnnotatedString,
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = { offset ->

                tacAnnotatedString.getStringAnnotations(offset, offset).firstOrNull()
                    ?.let {
                        // The annotation's item is the URL string stored above, opened through the
                        // platform's URI handler.
                        uriHandler.openUri(it.item)
                    }

            }
        )

    }

}

/**
 * Stateless screen drawn wholly from viewState, with each user action reported through a callback;
 * the only local state is the terms checkbox.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressSetupView(
    viewState: AddressSetupViewState,
    onMarketSelected: (Long?) -> Unit,
    onBuildingSelected: (Long?) -> Unit,
    onUnitSelected: (Long?) -> Unit,
    onTermsAccepted: (Boolean) -> Unit,
    onCompleteSetup: () -> Unit,
    onLogout: () -> Unit
) {

    Timber.d("viewState: $viewState")

    // Keyed on the building's links, so the box starts unticked for each new building's terms, as
    // the view model's acceptance does.
    var termsAndConditionsChecked by rememberSaveable(viewState.buildingTermsUrl, viewState.buildingPrivacyPolicyUrl) { mutableStateOf(false) }

    FetchTheme {

        Box {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FetchColors.background)
            ) {

                FetchHeader(stringResource(R.string.addressSetup_screenTitle))

                // Each level's result is converted case by case: Success maps its list, Error
                // keeps its cause, and Loading maps any data it still carries or stays null, so
                // the dropdown sees the same case the view model reported.
                AddressSetupDropdownMenu(
                    label = stringResource(R.string.addressSetup_hint_market),
                    result = when (val markets = viewState.markets) {
                        is ViewResult.Success -> ViewResult.Success(markets.data.map {
                            // Market items use marketId as the id handed to onMarketSelected and
                            // marketName as the shown text; buildings and units below follow the
                            // same pattern with their own fields.
                            AddressSetupDropdownItem(it.marketId, it.marketName)
                        })
                        is ViewResult.Error -> ViewResult.Error(markets.cause)
                        is ViewResult.Loading -> ViewResult.Loading(markets.data?.map {
                            AddressSetupDropdownItem(it.marketId, it.marketName)
                        })
                    },
                    onSelected = onMarketSelected
                )

                AddressSetupDropdownMenu(
                    label = stringResource(R.string.addressSetup_hint_building),
                    result = when (val buildings = viewState.buildings) {
                        is ViewResult.Success -> ViewResult.Success(buildings.data.map {
                            AddressSetupDropdownItem(it.buildingId, it.name)
                        })
                        is ViewResult.Error -> ViewResult.Error(buildings.cause)
                        is ViewResult.Loading -> ViewResult.Loading(buildings.data?.map {
                            AddressSetupDropdownItem(it.buildingId, it.name)
                        })
                    },
                    onSelected = onBuildingSelected
                )

                AddressSetupDropdownMenu(
                    label = stringResource(R.string.addressSetup_hint_unit),
                    result = when (val units = viewState.units) {
                        is ViewResult.Success -> ViewResult.Success(units.data.map {
                            AddressSetupDropdownItem(it.buildingUnitId, it.unitNumber)
                        })
                        is ViewResult.Error -> ViewResult.Error(units.cause)
                        is ViewResult.Loading -> ViewResult.Loading(units.data?.map {
                            AddressSetupDropdownItem(it.buildingUnitId, it.unitNumber)
                        })
                    },
                    onSelected = onUnitSelected
                )

                // The tick is stored locally first so the box redraws at once, then forwarded so
                // the view model can record acceptance.
                TermsAndConditionsCheckBox(
                    checked = termsAndConditionsChecked,
                    onCheckedChange = {
                        termsAndConditionsChecked = it
                        onTermsAccepted(it)
                    },
                    termsUrl = viewState.buildingTermsUrl,
                    privacyUrl = viewState.buildingPrivacyPolicyUrl
                )

                // Submission is gated solely by the state's setupReady flag, not by anything
                // computed here.
                PillButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.addressSetup_action_submit),
                    enabled = viewState.setupReady,
                    onClick = onCompleteSetup
                )

                // The logout button appears only when the state marks this as the initial setup.
                if (viewState.initialSetup) {

                    // RoundedCornerShape(50) sets a 50 percent corner radius, giving a pill
                    // outline bordered in the theme's error color.
                    OutlinedButton(
                        onClick = onLogout,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(50),
                        border = BorderStroke(1.dp, MaterialTheme.colors.error),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = FetchColors.background)
                    ) {
                        Text(stringResource(R.string.addressSetup_action_logout))
                    }

                }

            }

        }

    }

}
