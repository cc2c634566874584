/*
 * Pairs a friend id with a display name. equals and hashCode compare the id only, so two tokens
 * with the same id but different names count as equal in sets and maps. join builds one string
 * from a list of ids and a delimiter.
 */
package com.zallera.dummyq;

import java.util.List;

public class InvateFriendToken{

    private String id = "";
    private String name = "";

    public InvateFriendToken(final String _id, final String _name) {
        this.id = _id;
        this.name = _name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        return this.getId().equals(((InvateFriendToken) other).getId());
    }

    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }

    // 리스트에 들어있는 친구id들을 delimiter로 구분해서 만든다.
    public static String join(final CharSequence delimiter, final List<InvateFriendToken> tokens) {
        // With ids a, b and c and the delimiter "," the result is "a,b,c"; a single token gives
        // its id with no delimiter, and an empty list gives an empty string.
        final StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (InvateFriendToken token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token.getId());
        }
        return sb.toString();
    }
}
