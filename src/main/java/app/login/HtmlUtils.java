/*
 * Reduces HTML to bare text by deleting embedded XML and Word blocks, script and style elements
 * with their content, every remaining tag, all whitespace and non-breaking space entities.
 */
package app.login;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    public static String stripHtml(String content) {
        // The lazy quantifier ends each block at its first closing tag, so separate blocks are
        // removed one by one, not as a single span.
        Pattern pattern = Pattern.compile("<xml[^>]*?>[\\s\\S]*?<\\/xml>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        content = matcher.replaceAll("");

        pattern = Pattern.compile("<w:WordDocument[^>]*?>[\\s\\S]*?<\\/w:WordDocument>", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(content);
        content = matcher.replaceAll("");

        pattern = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(content);
        content = matcher.replaceAll("");

        pattern = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(content);
        content = matcher.replaceAll("");

        pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(content);
        content = matcher.replaceAll("");
        // This removes every whitespace character, including spaces between words, so "<p>Hi
        // there</p>" ends as "Hithere". Empty matches of \s* replace nothing.
        pattern = Pattern.compile("\\s*|\t|\r|\n", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(content);
        content = matcher.replaceAll("");

        return content.trim().replaceAll("&nbsp;", "").replaceAll("&nbsp", "").replaceAll(" ", "").trim();
    }


}
