/*
 * Stand-in for the vendored bot-defence SDK's missing UriFilter: a set of URL patterns (regular
 * expressions) that a request's URL is checked against.
 */
package com.talradex.url_matcher;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UriFilter implements Serializable {

    private final List<Pattern> matchers = new ArrayList<>();

    public UriFilter(List<String> patterns) {
        for (String pattern : patterns) {
            matchers.add(Pattern.compile(pattern));
        }
    }

    public boolean hasMatchers() {
        return !matchers.isEmpty();
    }

    /**
     * @return true when a pattern is found in the URL
     */
    public boolean matches(URL url) {
        String text = url.toString();
        for (Pattern matcher : matchers) {
            if (matcher.matcher(text).find()) {
                return true;
            }
        }
        return false;
    }
}
