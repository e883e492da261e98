package com.yandex.metrica;

/**
 * Marks a class whose calls are kept out of line.
 */
public @interface DoNotInline {
}
