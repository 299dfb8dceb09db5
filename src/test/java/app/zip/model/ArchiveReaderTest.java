/*
 * Builds a small EPUB zip with a fixed modification time and reads it back through ArchiveReader
 * and ZipEntryWrapper, checking entry order, stored DOS time and entry contents. The package
 * document is then parsed with a namespace-aware DOM parser. XmlDomUtil is queried for the cover
 * href, the title text and the creator list, and EpubBookUtil.identity is checked to return its
 * argument.
 */
package app.zip.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import app.epub.EpubBookUtil;
import app.epub.XmlDomUtil;
import app.io.IoUtil;
import me.ag2s.epublib.domain.EpubBook;

public class ArchiveReaderTest {
    private static final String OPF = "http://www.idpf.org/2007/opf";
    private static final String DC = "http://purl.org/dc/elements/1.1/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes mimetype first, then the package document. Each entry is stamped with the given local
     * time, converted through the system zone, so the expected DOS time holds in whatever zone the
     * test runs.
     */
    private File epub(LocalDateTime time) throws Exception {
        File file = tmp.newFile("book.epub");
        // The title mixes text with a child element and padding spaces. The manifest has two
        // cover-image items: one with an empty href and one whose property differs only in case.
        String opf = "<package xmlns=\"" + OPF + "\" xmlns:dc=\"" + DC + "\"><metadata>"
                + "<dc:title> Book <b>x</b> one </dc:title><dc:creator>A</dc:creator><dc:creator>B</dc:creator></metadata><manifest>"
                + "<item id=\"c\" href=\"\" properties=\"cover-image\"/>"
                + "<item id=\"i\" href=\"cover.jpg\" properties=\"COVER-image\"/></manifest></package>";
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String[] e : new String[][]{{"mimetype", "application/epub+zip"}, {"OEBPS/content.opf", opf}}) {
                ZipEntry entry = new ZipEntry(e[0]);
                entry.setLastModifiedTime(FileTime.from(time.atZone(ZoneId.systemDefault()).toInstant()));
                out.putNextEntry(entry);
                out.write(e[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void readsEntriesTimesAndTheEpubPackage() throws Exception {
        LocalDateTime time = LocalDateTime.of(2021, 3, 4, 5, 6, 8);
        ArchiveReader reader = new ArchiveReader(new ArchiveFile(epub(time)));
        List<String> names = new ArrayList<>();
        // entries2 yields untyped elements, each wrapped in ZipEntryWrapper to read its name; the
        // names must come back in the order they were written.
        for (Object e : Collections.list(reader.entries2())) {
            names.add(new ZipEntryWrapper(e).getName2());
        }
        assertEquals(List.of("mimetype", "OEBPS/content.opf"), names);

        // The packed value below holds the year minus 1980 from bit 25 up, then month, day, hour
        // and minute, with seconds halved in the low five bits, so the test's 8 seconds become 4.
        ZipEntryWrapper opf = reader.getEntry2("OEBPS/content.opf");
        // The extended-timestamp extra field gives the packed DOS date and time.
        assertEquals((41 << 25) | (3 << 21) | (4 << 16) | (5 << 11) | (6 << 5) | 4, opf.getEntryData().dosTime);
        assertEquals("application/epub+zip", new String(IoUtil.readBytes(reader.getInputStream2(reader.getEntry2("mimetype"))), StandardCharsets.UTF_8));

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // Namespace awareness is needed because the XmlDomUtil lookups match on namespace URI as
        // well as local name.
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(IoUtil.readBytes(reader.getInputStream2(opf))));
        // The expected cover.jpg belongs to the item whose property is COVER-image. So the lookup
        // must skip the item with the empty href and match the property value regardless of case.
        assertEquals("cover.jpg", XmlDomUtil.findAttributeValue(doc, OPF, "item", "properties", "cover-image", "href"));
        // Only the title's own text nodes count, " Book " and " one ". Joined and trimmed at the
        // ends they give "Book  one", with the inner double space kept and the child's x left out.
        assertEquals("Book  one", XmlDomUtil.getElementText(XmlDomUtil.findFirstElement(doc.getDocumentElement(), DC, "title")));
        // Both creator elements are returned, in document order.
        assertEquals(List.of("A", "B"), XmlDomUtil.findElementTexts(doc.getDocumentElement(), DC, "creator"));
        EpubBook book = new EpubBook();
        assertSame(book, EpubBookUtil.identity(book));
    }
}
