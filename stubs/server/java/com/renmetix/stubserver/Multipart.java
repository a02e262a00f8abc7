/*
 * Stand-in of the app's backend, for tests and local runs (not part of the app): reads the first
 * file part of a multipart/form-data body, as the upload endpoint receives it.
 */
package com.renmetix.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    static final class Part {
        String name, fileName;
        byte[] data;
    }

    static Part first(String contentType, byte[] body) {
        if (contentType == null) return null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return null;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        if (start < 0) return null;
        int headStart = start + delim.length + 2;
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
        if (headEnd < 0) return null;
        int end = indexOf(body, ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
        if (end < 0) return null;
        String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
        Part p = new Part();
        Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
        p.name = n.find() ? n.group(1) : "file";
        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        p.fileName = f.find() && !f.group(1).isEmpty() ? f.group(1) : p.name;
        p.data = Arrays.copyOfRange(body, headEnd + 4, end);
        return p;
    }

    private static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }
}
