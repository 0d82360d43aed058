/*
 * Wraps Glide so that every string image source first goes through normalizeImageSource, which
 * adds https to a scheme-less host path. Resource ids and other non-string models reach Glide
 * untouched. loadImage, loadCircleImage and loadImagePlaceholder tie each request to the view
 * through Glide.with(view). preloadImage ties it to the given Context, only fills the cache, and
 * reports the result through an optional callback.
 */
package com.solmerel.memories.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide helpers. A url given without a scheme ("host/path") gets "https://"; local paths,
 * content/file/resource uris and resource ids are loaded as they are.
 */
internal fun normalizeImageSource(source: Any?): Any? {
    // Non-strings such as Int ids, Uri, File or null pass through unchanged, so Glide chooses its
    // own loader for them.
    if (source !is String) return source
    if (source.isEmpty() || source.contains("://") || source.startsWith("/")) return source
    return "https://$source"
}

/** Loads a url, path or @DrawableRes id (GIFs animate) into the view. */
fun ImageView.loadImage(source: Any?) {
    // An Int goes to Glide as it is, so Glide reads it as a drawable resource id.
    if (source is Int) {
        Glide.with(this).load(source).into(this)
    } else {
        Glide.with(this).load(normalizeImageSource(source)).into(this)
    }
}

/** Loads a url cropped to a circle. */
fun ImageView.loadCircleImage(url: String?) {
    Glide.with(this).load(normalizeImageSource(url)).circleCrop().into(this)
}

/** Loads a url, showing the placeholder while loading and when it fails or is empty. */
fun loadImagePlaceholder(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
    // One drawable covers all three states: it shows while loading, on error, and as the fallback
    // when the normalized model is null, as for a null url.
    Glide.with(view).load(normalizeImageSource(url)).placeholder(placeholder).error(placeholder)
        .fallback(placeholder).into(view)
}

/**
 * Fetches the image into Glide's caches without showing it; the callback, if any, is told
 * true when it is cached and false when loading failed.
 */
fun preloadImage(context: Context, url: String?, callback: ((Boolean) -> Unit)?) {
    preloadImage(context, url, Target.SIZE_ORIGINAL, callback)
}

/** As above, fetching a square of the given size (Target.SIZE_ORIGINAL for full size). */
fun preloadImage(context: Context, url: String?, size: Int, callback: ((Boolean) -> Unit)?) {
    // preload(size, size) fetches and caches the image without any view; with SIZE_ORIGINAL the
    // full decoded size is kept.
    Glide.with(context).load(normalizeImageSource(url))
        .listener(object : RequestListener<Drawable> {
            // Both listener methods return false, so Glide goes on with its normal handling and
            // the callback only observes the outcome.
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?,
                dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(true)
                return false
            }
        })
        .preload(size, size)
}
