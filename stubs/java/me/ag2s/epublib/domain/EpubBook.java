// Stand-in for the EPUB book model of legado's epublib fork (me.ag2s.epublib is not served by any
// registry). EpubBookUtil only passes the book through, so the type carries no members.
package me.ag2s.epublib.domain;

public class EpubBook {
}
