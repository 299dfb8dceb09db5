package io.legado.app.help.glide;

import com.bumptech.glide.request.RequestOptions;

/** The request options GlideRequests keeps: RequestOptions under this app's name. */
public final class GlideOptions extends RequestOptions {
}
