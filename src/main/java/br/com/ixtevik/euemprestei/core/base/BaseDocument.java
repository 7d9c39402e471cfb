/*
 * Common base for records mapped to and from Firestore. The timestamps are stored fields, while
 * the document id and reference live only in memory and are attached after a read through
 * withReference. Stored fields that have no matching property are ignored when mapping.
 */
package br.com.ixtevik.euemprestei.core.base;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

@IgnoreExtraProperties
public class BaseDocument {
    /**
     * As a server timestamp, a null value here is filled with the server's time when the document
     * is written.
     */
    private @ServerTimestamp
    Date createdAt;
    private @ServerTimestamp
    Date updatedAt;
    private String id;
    private DocumentReference reference;

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Excluded from mapping, so the id and the reference are neither written to the stored
     * document nor read from it.
     */
    @Exclude
    public final String getId() {
        return this.id;
    }

    @Exclude
    public final void setId(String id) {
        this.id = id;
    }

    @Exclude
    public final DocumentReference getReference() {
        return this.reference;
    }

    @Exclude
    public final void setReference(DocumentReference reference) {
        this.reference = reference;
    }

    public BaseDocument(String id, DocumentReference reference, Date createdAt, Date updatedAt) {
        this.id = id;
        this.reference = reference;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public BaseDocument(String id, DocumentReference reference, Date createdAt, Date updatedAt, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces the matching argument with null: 1 is id, 2 is reference,
        // 4 is createdAt and 8 is updatedAt, so 15 clears all four.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : reference, (mask & 4) != 0 ? null : createdAt, (mask & 8) != 0 ? null : updatedAt);
    }

    public BaseDocument() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Takes the id from the reference and returns this same object, cast to whatever subtype the
     * caller expects; a mismatched type fails at the caller.
     */
    public final <T extends BaseDocument> T withReference(DocumentReference reference) {
        setId(reference.getId());
        setReference(reference);

        return (T) this;
    }
}
