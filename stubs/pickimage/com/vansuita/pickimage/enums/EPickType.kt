// Stand-in for PickImage (com.vansuita.pickimage): where an image may be picked from.
package com.vansuita.pickimage.enums

enum class EPickType { CAMERA, GALLERY }
