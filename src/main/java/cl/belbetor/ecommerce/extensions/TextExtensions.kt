package cl.belbetor.ecommerce.extensions

import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

/** Each word with its first letter in upper case: "17 dic 2026" gives "17 Dic 2026". */
fun String.capitalizeEachWord(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** The text on two lines, broken at its first space, for narrow captions. */
fun breakLine(text: String): String = text.replaceFirst(" ", "\n")

/** Copies the whole stream into the file and closes both. */
fun writeFileOutputStream(inputStream: InputStream, fileOutputStream: FileOutputStream) {
    inputStream.use { input -> fileOutputStream.use { output -> input.copyTo(output) } }
}
