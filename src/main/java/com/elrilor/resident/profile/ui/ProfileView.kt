package com.elrilor.resident.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.HeaderText
import com.elrilor.resident.core.ui.FetchTypography

private val profileEditPasswordButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_editPassword))
}

/**
 * Unlike the other icons here, this one has a content description because no text is drawn beside
 * it to name the action.
 */
private val profileEditAccountInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_edit),
        contentDescription = stringResource(R.string.accessibilityDesc_profile_editAccountInfo),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Footer links share the secondary color and 12 sp text. Colors are read from LocalColors, so they
 * follow whichever palette the enclosing theme provides.
 */
private val profileTermsAndConditionsButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_termsAndConditions), color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

private val profilePrivacyPolicyButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_privacyPolicy),color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

private val profileChangeAddressButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_changeAddress))
}

/**
 * Logout and account deletion are both drawn in the error color, which sets them apart from the
 * other actions.
 */
private val profileLogoutButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_logout), color = MaterialTheme.colors.error)
}

private val profileDeleteAccountButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_deleteAccount), color = MaterialTheme.colors.error)
}

private val profileFaqButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_faq), color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

/**
 * The title sits 80 dp below the top edge and 24 dp above the content that follows.
 */
private val profileScreenTitleHeader: @Composable () -> Unit = {
    HeaderText(
        headerText = AnnotatedString(stringResource(R.string.profile_screenTitle)),
        modifier = Modifier.padding(start = 16.dp, top = 80.dp, bottom = 24.dp),
        headerStyle = FetchTypography.h4
    )
}

/**
 * The label comes first with 4 dp of end padding, so the 16 dp icon sits just after it. The icon
 * has no description because the label already names the action.
 */
private val profileCopyAddressButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_copyAddress), modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.secondary)
    Icon(
        painter = painterResource(id = R.drawable.ic_copy),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint =  MaterialTheme.colors.secondary
    )
}

private val profileShareAddressButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_shareAddress), modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.secondary)
    Icon(
        painter = painterResource(id = R.drawable.ic_share),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint =  MaterialTheme.colors.secondary
    )
}

private val profileOpenTutorialButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_openTutorial))
}
