/*
 * Creates a shareable short link through the Branch SDK from a title, description and image URL,
 * with the content marked publicly indexable and the link attributed to a fixed channel and
 * feature.
 */
package com.fleeksoft.camsight.helper

import android.content.Context

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

class BranchHelper {

    companion object {

        fun generateLink(title: String,
                         description: String, imgUrl: String,
                         context: Context,
                         listener: Branch.BranchLinkCreateListener) {

            val branchUniversalObject = BranchUniversalObject()
                    .setTitle(title)
                    .setContentDescription(description)
                    .setContentImageUrl(imgUrl)
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentMetadata(ContentMetadata().addCustomMetadata("key1", "value1"))

            val lp = LinkProperties()
                    .setChannel("facebook")
                    .setFeature("sharing")

            // Generation runs asynchronously, so the URL or an error reaches the caller only
            // through listener and nothing is returned here.
            branchUniversalObject.generateShortUrl(context, lp, listener)
        }
    }
}
