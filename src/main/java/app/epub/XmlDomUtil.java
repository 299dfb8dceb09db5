/*
 * Static DOM lookups over documents and elements, most trying a namespace-aware search first and
 * falling back to plain tag or attribute names when it finds nothing. findNodeList and
 * findFirstElement return null rather than an empty result, and getElementText joins only direct
 * text children and trims them. findElementTexts applies getElementText to every namespaced match.
 * The helpers share no state, and ActivityChecker's emptiness tests decide attribute fallback and
 * matching.
 */
package app.epub;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import app.io.ActivityChecker;

/**
 * XML DOM 操作辅助类
 */
public class XmlDomUtil {
    /**
     * 支持按命名空间或不按命名空间查找节点
     */
    public static NodeList findNodeList(Document doc, String namespace, String tagName) {
        NodeList nodeList = doc.getElementsByTagNameNS(namespace, tagName);

        // The fallback matches the qualified tag name, so an element named "opf:item" is not found
        // by "item".
        if (nodeList.getLength() == 0) {
            nodeList = doc.getElementsByTagName(tagName);
        }

        // Callers must null-check: zero matches gives null, never an empty NodeList.
        return nodeList.getLength() == 0 ? null : nodeList;
    }

    /**
     * 查找特定属性值（如查找 rel="cover" 对应的 href）
     */
    public static String findAttributeValue(Document doc, String namespace, String tagName,
                                         String matchAttr, String matchValue, String targetAttr) {
        // Unlike the other lookups, only namespaced matches are searched here, with no plain-name
        // fallback.
        NodeList nodes = doc.getElementsByTagNameNS(namespace, tagName);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element elem = (Element) nodes.item(i);
            // matchValue must be non-null; case is ignored, so rel="Cover" matches "cover", and an
            // absent attribute reads as "".
            if (matchValue.equalsIgnoreCase(elem.getAttribute(matchAttr))) {
                // A match whose target attribute is empty is skipped and the loop moves on, so the
                // first non-empty target wins.
                if (ActivityChecker.isNotEmpty(elem.getAttribute(targetAttr))) {
                    return elem.getAttribute(targetAttr);
                }
            }
        }
        return null;
    }

    /**
     * 获取元素属性值（支持命名空间）
     */
    public static String getAttributeValue(Element elem, String namespace, String attrName) {
        String value = elem.getAttributeNS(namespace, attrName);
        // getAttributeNS gives "" when the attribute is absent, which is what triggers this
        // plain-name retry.
        if (ActivityChecker.isEmpty(value)) {
            value = elem.getAttribute(attrName);
        }
        return value;
    }

    /**
     * 获取元素文本内容
     */
    public static String getElementText(Element elem) {
        if (elem == null) return null;

        StringBuilder sb = new StringBuilder();
        NodeList children = elem.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Only direct Text children count, so <a>x<b>y</b>z</a> yields "xz"; CDATA sections
            // and nested element text are left out.
            if (child != null && child.getNodeType() == Node.TEXT_NODE) {
                sb.append(((Text) child).getData());
            }
        }

        return sb.toString().trim();
    }

    /**
     * 查找第一个匹配的子元素
     */
    public static Element findFirstElement(Element parent, String namespace, String tagName) {
        NodeList list = parent.getElementsByTagNameNS(namespace, tagName);
        if (list.getLength() == 0) {
            list = parent.getElementsByTagName(tagName);
        }
        // Returns the first match in document order.
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    /**
     * 查找所有匹配的文本内容
     */
    public static List<String> findElementTexts(Element parent, String namespace, String tagName) {
        // No plain-name fallback here; with no matches the result is an empty list, not null.
        NodeList list = parent.getElementsByTagNameNS(namespace, tagName);
        List<String> result = new ArrayList<>(list.getLength());
        for (int i = 0; i < list.getLength(); i++) {
            result.add(getElementText((Element) list.item(i)));
        }
        return result;
    }

}
