/*
 * Maps an integer resource id to an android.resource URI built on the options' context package
 * name, or returns null when that context has no resource with this id.
 */
package app.image.mapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.t_2

internal class ResourceIdMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: t_2): Uri? {
        if (!data.hasResource(options.g())) return null

        // ex) R.drawable.logo -> android.resource://package_name/[any]
        return Uri.parse("${AndroidResourceUriMapper.android_resource}://${options.g().packageName}/$data")
    }

    /**
     * getResourceEntryName throws NotFoundException for unknown ids; that case is caught and
     * reported as false.
     */
    private fun Int.hasResource(context: Context) = try {
        context.resources.getResourceEntryName(this) != null
    } catch (_: Resources.NotFoundException) {
        false
    }
}
