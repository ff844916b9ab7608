// Stand-in for the optimised build's lenient string formatter (the precondition message builder).
package j4;

public final class a_2 {
    /**
     * Fills each %s with the next argument in order; a %s without an argument stays as it is, and
     * arguments left over are listed in brackets after the text, as in "text [a, b]".
     */
    public static String g(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
            out.append(template, start, at).append(args[i++]);
        }
        out.append(template, start, template.length());
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }
}
