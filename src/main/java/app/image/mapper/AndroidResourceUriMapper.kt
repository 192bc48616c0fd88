package app.image.mapper

import android.net.Uri
import coil.request.t_2

internal class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: t_2): Uri? {
        if (!data.isValidResourceUri()) return null

        // Get package name and package resources.
        val packageName = data.authority.orEmpty()
        // This throws NameNotFoundException when the package is not installed, and it is not
        // caught here.
        val packageResources = options.g().packageManager.getResourcesForApplication(packageName)

        // Get resource type and entry name from the URI.
        val type = data.pathSegments[0]
        // Exactly two segments are guaranteed, so /drawable/logo gives the type drawable and the
        // name logo.
        val name = data.pathSegments[1]

        // Get the resource identifier by name.
        val id = packageResources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 for an unknown name, which fails here with
        // IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }

        // ex) R.drawable.logo -> android.resource://package_name/[any]
        return Uri.parse("${android_resource}://$packageName/$id")
    }

    /**
     * The mapped output has one path segment, so this check rejects it if it comes back in.
     */
    private fun Uri.isValidResourceUri(): Boolean {
        return scheme == android_resource &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }

    companion object {
        const val android_resource = "android.resource"
    }
}
