package com.pelvatro.app.features.core.domain.util

import java.io.File

/**
 * Size in kilobytes, e.g. 1536 bytes gives 1.5. A missing file gives 0.0.
 */
fun File.getSize(): Double = length() / 1024.0
