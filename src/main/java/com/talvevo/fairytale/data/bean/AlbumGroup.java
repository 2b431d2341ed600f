package com.talvevo.fairytale.data.bean;

import java.io.Serializable;

/**
 * Section header of a book list: type is the list key used to load more books of it, typeName the
 * text shown.
 */
public class AlbumGroup implements Serializable {
    /**
     * Both fields are Strings, so default serialization covers the class. Any new field must also
     * be serializable.
     */
    public String type;
    public String typeName;

    public AlbumGroup(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
