/*
 * Uploads a chosen image to S3 and saves its location as the user's profile image. It asks the
 * authenticated API for an upload link, streams the content URI's bytes to that link, then passes
 * the link without its query to UserDataRepo. Each failing step returns Result.Error rather than
 * throwing.
 */
package com.elrilor.resident.core.domain

import android.content.ContentResolver
import android.net.Uri

import com.elrilor.resident.auth.data.UpdateImageResponse
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.data.ContentUriRequestBody
import com.elrilor.resident.core.data.S3Api
import com.elrilor.resident.core.data.UploadLinkRequestDTO

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class UpdateUserProfileImageUseCase(
    private val api: AuthenticatedApi,
    private val s3Api: S3Api,
    private val contentResolver: ContentResolver,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Uri, Result<UpdateImageResponse>>(dispatcher) {

    override suspend fun execute(uri: Uri): Result<UpdateImageResponse> {
        Timber.i("Attempting s3 upload for image")
        val uploadUrl = try {
            api.createUploadLink(UploadLinkRequestDTO(2, "jpg")).url
        } catch (e: Throwable) {
            return Result.Error(e)
        }

        val contentUriRequestBody = ContentUriRequestBody(contentResolver, uri)
        // The content type is looked up from the resolver, and an unknown type becomes an empty
        // string.
        try {
            s3Api.s3Upload(
                contentResolver.getType(uri).orEmpty(),
                uploadUrl,
                contentUriRequestBody
            )
        } catch (e: Throwable) {
            return Result.Error(IOException("Unable to upload image to S3"))
        }
        // The stored image URL is the upload URL without its query string
        val imageUrl = Uri.parse(uploadUrl).buildUpon().clearQuery().build().toString()
        // The repo's Result is returned unchanged, so its success or error becomes this call's
        // result.
        return userDataRepo.updateProfileImage(imageUrl)
    }
}
