// Stand-in written for this project (part of the in-memory Firestore replacement in stubs/):
// marks a document class whose stored fields it does not declare are skipped when reading. The
// replacement's mapper skips unknown fields for every class, so this only has to exist.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
