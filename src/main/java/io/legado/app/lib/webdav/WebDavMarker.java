/*
 * Declares an empty final class that has no members or behavior.
 */
package io.legado.app.lib.webdav;

public final class WebDavMarker {
}
