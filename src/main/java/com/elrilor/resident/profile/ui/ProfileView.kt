/*
 * Renders the profile tab as one vertically scrolling column driven by the view model's userData
 * flow. Every tap goes to a view model method or to a copy or share action built here from the
 * user's address fields. The address block exists only for a user with residential data, and the
 * header shows a name only once userData is non-null. The private composable lambdas at the top
 * are reusable slot contents for the buttons, icon and title, each resolving its strings and
 * drawables when composed.
 */
package com.elrilor.resident.profile.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.ViewMessage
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

/**
 * Label of the change-password button.
 */
private val profileEditPasswordButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_editPassword))
}

/**
 * Sole content of the edit IconButton, so it carries a localized content description for
 * accessibility.
 */
private val profileEditAccountInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_edit),
        contentDescription = stringResource(R.string.accessibilityDesc_profile_editAccountInfo),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Footer links use small 12sp text in the theme's secondary color.
 */
private val profileTermsAndConditionsButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_termsAndConditions), color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

/**
 * Footer privacy-policy link, styled like the other footer links.
 */
private val profilePrivacyPolicyButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_privacyPolicy),color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

/**
 * Label of the change-address button.
 */
private val profileChangeAddressButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_changeAddress))
}

/**
 * Logout is drawn in the theme's error color.
 */
private val profileLogoutButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_logout), color = MaterialTheme.colors.error)
}

/**
 * Delete-account label, also drawn in the theme's error color.
 */
private val profileDeleteAccountButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_deleteAccount), color = MaterialTheme.colors.error)
}

/**
 * Footer FAQ link, styled like the other footer links.
 */
private val profileFaqButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.profile_action_faq), color = MaterialTheme.colors.secondary, fontSize = 12.sp)
}

/**
 * Screen title with 80dp top and 24dp bottom padding. The header photo is constrained to this
 * title's bottom edge.
 */
private val profileScreenTitleHeader: @Composable () -> Unit = {
    HeaderText(
        text = AnnotatedString(stringResource(R.string.profile_screenTitle)),
        modifier = Modifier.padding(start = 16.dp, top = 80.dp, bottom = 24.dp),
        style = FetchTypography.h4
    )
}

/**
 * Copy button content: the label, 4dp of space, then a 16dp icon in the same secondary color. The
 * icon has no description because the text labels the button.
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

/**
 * Share button content, laid out the same way as the copy button.
 */
private val profileShareAddressButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_shareAddress), modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.secondary)
    Icon(
        painter = painterResource(id = R.drawable.ic_share),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint =  MaterialTheme.colors.secondary
    )
}

/**
 * Label of the tutorial button.
 */
private val profileOpenTutorialButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.profile_action_openTutorial))
}

/**
 * The profile tab: title, name and photo with the edit button, the warehouse address to ship
 * parcels to (copy or share it), the account actions and the footer links.
 */
@Composable
fun ProfileView(
    viewModel: ProfileViewModel,
    messageHandler: suspend (ViewMessage) -> Unit,
) {
    // Forwards the view model's messages to the caller's handler while the tab is composed.
    MessageHandler(viewModel.messages, messageHandler)
    // Nullable; while it is null the address section and the name are left out.
    val userData by viewModel.userData.collectAsState()
    // Context handed to the copy and share actions.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The header always renders; the edit callback is wrapped by EditProfileClick.
        ProfileHeader(userData, EditProfileClick(viewModel::onEditProfile))
        // Shown only when both userData and its residentialUser are non-null. userData is a
        // delegated property, which Kotlin does not smart-cast, so the body re-reads it with !!.
        userData?.residentialUser?.let { resident ->
            val user = userData!!
            Text(
                text = stringResource(R.string.profile_addressSection_description),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Four lines: name, street, user code, then city, state and postal code. For example,
            // a city of Springfield, state IL and code 62701 gives "Springfield, IL 62701".
            val addressLines = listOf(
                user.fullName,
                resident.warehouseAddressLine1,
                resident.userCode,
                "${resident.warehouseAddressCity}, ${resident.warehouseAddressState} ${resident.warehouseAddressPostalCode}",
            )
            // The same newline-joined text is displayed here and shared below.
            Text(
                text = addressLines.joinToString("\n"),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                // Copy receives the individual fields; share receives the already joined text.
                TextButton(
                    onClick = copyAddressAction(user, context),
                    content = profileCopyAddressButtonContent,
                )
                TextButton(
                    onClick = ShareAddressAction(context, addressLines.joinToString("\n")),
                    content = profileShareAddressButtonContent,
                )
            }
        }
        // Separates the address block from the account actions.
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        // Account actions, each a direct view model method reference.
        TextButton(onClick = viewModel::onEditPassword, content = profileEditPasswordButtonContent)
        TextButton(onClick = viewModel::onChangeAddress, content = profileChangeAddressButtonContent)
        TextButton(onClick = viewModel::onOpenTutorial, content = profileOpenTutorialButtonContent)
        TextButton(onClick = viewModel::onLogout, content = profileLogoutButtonContent)
        // Separates the account actions from the footer links.
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        // Footer links in one row; only FAQ goes through the FaqClick wrapper.
        Row(modifier = Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = viewModel::onTermsAndConditions, content = profileTermsAndConditionsButtonContent)
            TextButton(onClick = viewModel::onPrivacyPolicy, content = profilePrivacyPolicyButtonContent)
            TextButton(onClick = FaqClick(viewModel::onFaq), content = profileFaqButtonContent)
        }
    }
}

/**
 * Builds the copy action from the user's name and warehouse address fields. It requires
 * residentialUser to be non-null, which the only call site guarantees by running inside the
 * residentialUser let block.
 */
private fun copyAddressAction(user: UserData, context: Context): () -> Unit {
    val resident = user.residentialUser!!
    return CopyAddressAction(
        firstName = user.firstName,
        lastName = user.lastName,
        streetAddress = resident.warehouseAddressLine1,
        userCode = resident.userCode,
        city = resident.warehouseAddressCity,
        state = resident.warehouseAddressState,
        zipcode = resident.warehouseAddressPostalCode,
        context = context,
    )
}

/**
 * The screen title across the top; the photo (with the edit button) sits on the title's bottom
 * edge at the end, and the name fills the space from the start up to the photo.
 */
@Composable
private fun ProfileHeader(userData: UserData?, onEditProfile: () -> Unit) {
    // ConstraintLayout lets the photo be placed relative to the title and the name relative to
    // both.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // One reference per constrained child, in the order header, photo, name.
        val (header, profileImage, name) = createRefs()
        // The title is pinned to the parent, and ProfileHeaderSemantics is applied to its box.
        Box(
            modifier = Modifier
                .constrainAs(header, ParentConstraints)
                .semantics(properties = ProfileHeaderSemantics)
        ) {
            profileScreenTitleHeader()
        }
        // The photo box is positioned by HeaderBottomConstraints relative to the title.
        Box(modifier = Modifier.constrainAs(profileImage, HeaderBottomConstraints(header))) {
            // An 80dp photo. ProfileImage returns a composable that is invoked at once, and a
            // missing URL is passed as an empty string.
            Box(modifier = Modifier.size(80.dp)) {
                ProfileImage(userData?.profileImageUrl.orEmpty())()
            }
            // The 32dp edit button sits at the bottom-end corner of the same box, over the photo.
            IconButton(
                onClick = onEditProfile,
                modifier = Modifier.align(androidx.compose.ui.Alignment.BottomEnd).size(32.dp),
                content = profileEditAccountInfoIcon,
            )
        }
        // The name is positioned by HeaderAndImageConstraints relative to both the title and the
        // photo.
        Box(modifier = Modifier.constrainAs(name, HeaderAndImageConstraints(header, profileImage))) {
            // With no user data the box stays empty but keeps its constraints.
            if (userData != null) {
                // HeaderName returns a composable that is invoked at once with the first and last
                // name.
                HeaderName(userData.firstName, userData.lastName)()
            }
        }
    }
}
