/*
 * A marker annotation with no members; the default retention keeps it in class files only.
 */
package com.yandex.metrica;

public @interface DoNotInline {
}
