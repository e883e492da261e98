/*
 * Declares two alignment values, DEFAULT and CENTER, with no fields or methods.
 */
package com.yandex.div.core.view2.divs.gallery

enum class GalleryAlignment { DEFAULT, CENTER }
