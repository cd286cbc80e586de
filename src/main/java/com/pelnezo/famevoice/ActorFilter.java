/*
 * Holds one immutable actor entry and turns it into the text used to search for that actor's
 * pictures. The two nested classes carry the user's gender and category choices as mutable int
 * codes. resolveName uses the category to pick the alias or the name, and toQueryString adds the
 * hint to that and URL-encodes the result. equals and hashCode compare entries by name and alias
 * only, so hash-based lookups ignore frequency, codes and URLs.
 */
package com.pelnezo.famevoice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One entry of the actor table: a name, and for a role the character's alias, the voice frequency
 * it stands for, its gender and category codes, a search hint and the URLs of its stored pictures.
 */
public class ActorFilter {

    /**
     * Gender code: 0 female, 1 male, 2 any.
     */
    public static class ActorGender {
        private static final String[] NAMES = {"Female", "Male", "Any"};
        public int value;

        public String genderName() {
            // Value 1 gives "Male"; any value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return NAMES[value];
        }
    }

    /**
     * Category code: 0 celebrities, 1 characters, 2 any.
     */
    public static class ActorCategory {
        private static final String[] NAMES = {"Celebrities", "Characters", "Any"};
        public int value;

        public String categoryName() {
            // Same bounds as genderName: value 0 gives "Celebrities", and values outside 0 to 2
            // throw.
            return NAMES[value];
        }
    }

    public final String name;
    /**
     * The character's name, or null for an entry without a role.
     */
    public final String alias;
    /**
     * Extra search text, "" for none.
     */
    public final String hint;
    public final boolean flag;
    public final double frequency;
    public final int gender;
    public final int category;
    /**
     * The picture URLs of the name and of the alias. aliasUrl is the literal "" when there is
     * no alias picture.
     */
    public final String nameUrl;
    public final String aliasUrl;

    /**
     * An entry without a role: alias is null, there is no hint, flag is false and aliasUrl is the
     * literal "".
     */
    public ActorFilter(String name, double frequency, int gender, int category, String nameUrl) {
        this(name, null, frequency, gender, category, "", false, nameUrl, "");
    }

    public ActorFilter(String name, double frequency, int gender, int category, String hint, boolean flag, String nameUrl) {
        this(name, null, frequency, gender, category, hint, flag, nameUrl, "");
    }

    /**
     * A role entry without a hint: hint is "", so toQueryString adds nothing, and flag is false.
     */
    public ActorFilter(String name, String alias, double frequency, int gender, int category, String nameUrl, String aliasUrl) {
        this(name, alias, frequency, gender, category, "", false, nameUrl, aliasUrl);
    }

    public ActorFilter(String name, String alias, double frequency, int gender, int category, String hint, boolean flag, String nameUrl, String aliasUrl) {
        this.name = name;
        this.alias = alias;
        this.frequency = frequency;
        this.gender = gender;
        this.category = category;
        this.hint = hint;
        this.flag = flag;
        this.nameUrl = nameUrl;
        this.aliasUrl = aliasUrl;
    }

    /**
     * The alias for the characters category where there is one, else the name.
     */
    public String resolveName(ActorCategory category) {
        // Only category code 1 switches to the alias; with code 0 or 2 the name is used even when
        // an alias exists.
        return (category.value == 1 && alias != null) ? alias : name;
    }

    /**
     * The search text for the resolved name and the hint, URL-encoded.
     */
    public String toQueryString(ActorCategory category) {
        String text = resolveName(category);
        // With hint "" no trailing space is added; name "A B" with hint "c" gives "A B c".
        if (hint.length() > 0) {
            text += " " + hint;
        }
        try {
            // URLEncoder turns spaces into "+", so "A B c" becomes "A+B+c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two entries are the same actor when name and alias match, whatever their frequencies.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActorFilter)) {
            return false;
        }
        ActorFilter other = (ActorFilter) o;
        // Two null aliases count as equal; an entry with an alias never equals one without.
        return name.equals(other.name) && (alias == null ? other.alias == null : alias.equals(other.alias));
    }

    @Override
    public int hashCode() {
        // Hashing the name alone stays consistent with equals, because equal entries share a name;
        // entries that differ only in alias share a bucket.
        return name.hashCode();
    }
}
