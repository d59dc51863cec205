package com.ralrotra.soccer_android.Utils;

/**
 * json格式化
 */
public class JsonUtil {

    public static String formatJson(String jsonStr) {
        // Null and empty input both yield an empty string rather than throwing.
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        // indent is the current nesting depth. If the input has more closing than opening brackets
        // it goes negative, and addIndentBlank then adds no tabs.
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // Example: {"a":[1,2]} becomes "{", then a tab and "a":[, then two tabs and 1, then
            // two tabs and 2, then a tab and "]", then "}", each on its own line.
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // last holds the previous character, so a comma right after a backslash stays
                    // on the same line.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * 添加space
     *
     * @param sb
     * @param indent
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * unicode 转字符串
     */
    public static String decodeUnicode(String unicode) {
        int length = unicode.length();

        StringBuffer string = new StringBuffer(length);

        // i advances inside the body rather than in the loop header, because an escape consumes
        // two or six characters.
        for (int i = 0; i < length; ) {
            char aChar = unicode.charAt(i++);
            if (aChar == '\\') {

                aChar = unicode.charAt(i++);

                if (aChar == 'u') {

                    int value = 0;

                    for (int j = 0; j < 4; j++) {
                        aChar = unicode.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }

                    }

                    string.append((char) value);

                } else {
                    // Only t, r, n and f are mapped. Any other escaped character, such as a quote
                    // or a backslash, is appended as itself without the backslash.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    string.append(aChar);

                }

            } else {
                string.append(aChar);
            }

        }
        return string.toString();
    }

}
