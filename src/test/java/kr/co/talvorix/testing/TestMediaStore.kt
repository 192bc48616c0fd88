/*
 * Stands in for the platform's media provider under Robolectric. install() registers an instance
 * under MediaStore.AUTHORITY, and onCreate builds an in-memory files table. addImage writes a real
 * image file, inserts its row and registers a stream supplier, so that openInputStream on the
 * row's content URI reads that file. Both query overloads pass through byId; the Bundle overload
 * also turns sort columns, direction, limit and offset into SQL. Rows come only from addImage,
 * because inserts, updates and deletes through the resolver change nothing.
 */
package kr.co.talvorix.testing

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store (the host's part) for the gallery's tests: the files table of MediaStore.Files, kept in
 * SQLite, with real image files behind its rows (selection, sort, limit and offset as the platform's provider reads
 * them; a row's content is its file).
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (${FileColumns._ID} INTEGER PRIMARY KEY, ${FileColumns.DISPLAY_NAME} TEXT, " +
                "${FileColumns.MEDIA_TYPE} INTEGER, ${FileColumns.MIME_TYPE} TEXT, ${FileColumns.DATE_MODIFIED} INTEGER, " +
                "${FileColumns.DATE_TAKEN} INTEGER, ${FileColumns.DATE_ADDED} INTEGER, ${FileColumns.WIDTH} INTEGER, " +
                "${FileColumns.HEIGHT} INTEGER, ${FileColumns.ORIENTATION} INTEGER, ${FileColumns.SIZE} INTEGER, " +
                "${FileColumns.DURATION} INTEGER, ${FileColumns.RELATIVE_PATH} TEXT, ${FileColumns.DATA} TEXT, " +
                "${FileColumns.BUCKET_ID} INTEGER, ${FileColumns.BUCKET_DISPLAY_NAME} TEXT)"
        )
        return true
    }

    /**
     * Narrows a query to the row named by the URI's trailing id. For .../files/5 with selection
     * "media_type=?" and ["1"], it gives "(media_type=?) AND _id=?" with ["1", "5"]. A URI with no
     * numeric last segment leaves both untouched, because a parse failure or -1 falls under the id
     * < 0 check.
     */
    private fun byId(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        if (id < 0) return selection to args
        // The caller's selection is parenthesised so that an OR inside it cannot escape the added
        // id condition.
        return (listOfNotNull(selection?.let { "($it)" }, "${FileColumns._ID}=?").joinToString(" AND ")) to
            ((args ?: emptyArray()) + id.toString())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val (sel, selArgs) = byId(uri, selection, args)
        return db.query("files", projection, sel, selArgs, null, null, sort)
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val q = queryArgs ?: Bundle.EMPTY
        val (sel, selArgs) = byId(uri, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
        // Without an SQL sort order, the structured sort columns are used: ["date_modified",
        // "_id"] with descending direction becomes "date_modified DESC, _id DESC". Any other
        // direction, including none, gives ASC.
        val sort = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: q.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString { col ->
                col + if (q.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else " ASC"
            }
        // Uses SQLite's "offset,limit" form: offset 40 with limit 20 gives "40,20", which is rows
        // 41 to 60. A missing offset reads as 0, and an offset without a limit is ignored.
        val limit = if (q.containsKey(ContentResolver.QUERY_ARG_LIMIT)) "${q.getInt(ContentResolver.QUERY_ARG_OFFSET)},${q.getInt(ContentResolver.QUERY_ARG_LIMIT)}" else null
        return db.query(false, "files", projection, sel, selArgs, null, null, sort, limit)
    }

    /**
     * Type lookups and writes through the resolver are not served, so the table only holds what
     * addImage put there.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    /** Writes [bitmap] as a file of [album] (bucket) and adds its row; [padTo] pads the file to that many bytes. */
    fun addImage(album: String, relativePath: String, name: String, bitmap: Bitmap, modified: Long, padTo: Int = 0): Long {
        val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), relativePath).apply { mkdirs() }
        val file = File(dir, name)
        // The format follows only a case-sensitive ".png" ending; every other name is written as
        // JPEG, and the MIME type below follows the same choice.
        val format = if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { bitmap.compress(format, 90, it) }
        // Pads with zero bytes: a 3,000-byte file with padTo 5,000 gets 2,000 bytes appended. A
        // padTo at or below the file's length, including the default 0, changes nothing.
        if (file.length() < padTo) file.appendBytes(ByteArray(padTo - file.length().toInt()))
        val values = ContentValues().apply {
            put(FileColumns.DISPLAY_NAME, name)
            put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_IMAGE)
            put(FileColumns.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")
            put(FileColumns.DATE_MODIFIED, modified)
            put(FileColumns.WIDTH, bitmap.width)
            put(FileColumns.HEIGHT, bitmap.height)
            put(FileColumns.ORIENTATION, 0)
            // Read after padding, so SIZE matches the bytes that openInputStream will return.
            put(FileColumns.SIZE, file.length())
            put(FileColumns.RELATIVE_PATH, relativePath)
            put(FileColumns.DATA, file.absolutePath)
            // The bucket id comes from the album name's hash, so images added under the same album
            // share one bucket.
            put(FileColumns.BUCKET_ID, album.hashCode().toLong())
            put(FileColumns.BUCKET_DISPLAY_NAME, album)
        }
        val id = db.insert("files", null, values)
        // What openInputStream reads for the row (a file descriptor of the JVM can't be handed through a provider).
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)) { file.inputStream() }
        return id
    }

    companion object {
        /** Registers a fresh store as the "media" provider of this test's app. */
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
