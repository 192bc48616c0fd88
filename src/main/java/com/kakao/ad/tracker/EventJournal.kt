/*
 * Keeps a durable queue of string events sorted by timestamp. append adds an entry in memory and
 * flushes an ADDED line to the journal file, and each removal writes a REMOVED line, so the
 * constructor can replay the file to restore pending events after a restart. Consumers take the
 * oldest free entry through openReader and then either close it or remove it. trim drops expired
 * entries and oversize entries from the oldest end, and rewrites the journal from memory once
 * stale lines pile up. append, trim and openReader throw once the writer is null.
 */
package com.kakao.ad.tracker

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.LinkedList

/**
 * Event journal class implementation.
 * Events are kept in memory in a list sorted by timestamp and every
 * addition or removal is appended to a journal file, so that pending
 * events survive until they have been sent. Expired events and events
 * beyond the size limit are trimmed from the oldest end.
 */
class EventJournal(directoryPath: String, maxCachingSize: Long = 4194304L, maxCachingTime: Long = 86400000L) {

    companion object {}

    /**
     * Handle on one checked-out entry: close returns the entry for a later openReader and remove
     * deletes it, and after either call a second call throws.
     */
    interface Reader {
        val data: String

        fun close()
        fun remove()
    }

    /**
     * Equality uses only the timestamp and the payload, so a replayed REMOVED line matches the
     * entry its ADDED line created. inUse is never written to the file, so after a restart every
     * replayed entry is free again.
     */
    private class Entry(val timestamp: Long, val data: String) {
        val size = data.length.toLong()
        var inUse: Boolean = false

        override fun equals(other: Any?): Boolean {
            return this === other ||
                (other is Entry && timestamp == other.timestamp && data == other.data)
        }

        override fun hashCode(): Int {
            return timestamp.hashCode() * 31 + data.hashCode()
        }

        override fun toString(): String {
            return "Entry(timestamp=$timestamp, data=$data)"
        }
    }

    private class SortedEntryList : LinkedList<Entry>() {
        override val size: Int
            get() = super.size

        override operator fun contains(entry: EventJournal.Entry) = super.contains(entry)

        override fun indexOf(entry: EventJournal.Entry) = super.indexOf(entry)

        override fun lastIndexOf(entry: EventJournal.Entry) = super.lastIndexOf(entry)

        override fun remove(entry: Entry) = super.remove(entry)

        /**
         * Walks back from the tail past each entry whose timestamp is greater or equal, then
         * inserts, so index 0 holds the smallest timestamp. A tie lands before the existing equal
         * timestamps: adding 3 to [1, 3, 5] stops at i = 0 and inserts at 1, giving [1, 3new, 3,
         * 5].
         */
        override fun add(entry: Entry): Boolean {
            var i = lastIndex
            while (i >= 0 && this[i].timestamp >= entry.timestamp) {
                i--
            }
            add(i + 1, entry)
            return true
        }
    }

    private val directory: File = File(directoryPath)
    /**
     * A rebuild writes tempFile and parks the old journal as backupFile while the new one is moved
     * in, and the constructor uses backupFile to recover from an interrupted rebuild.
     */
    private val journalFile: File = File(directory, "event_journal")
    private val tempFile: File = File(directory, "event_journal.tmp")
    private val backupFile: File = File(directory, "event_journal.bkp")

    // @formatter:off
    private val maxCachingSize = maxCachingSize   // (bytes)
    /**
     * The defaults are 4194304 = 4 MiB and 86400000 ms = 24 hours.
     */
    private val maxCachingTime = maxCachingTime   // (millis)
    // @formatter:on

    private val entries = SortedEntryList()
    private var writer: BufferedWriter? = null

    //-------------------------------------------------------------------
    // Total size of the cached data and the number of stale journal lines
    //-------------------------------------------------------------------
    private var totalSize: Long = 0
    /**
     * append and removeAt keep totalSize equal to the sum of Entry.size over the list. staleCount
     * rises by one per removal and drops to zero after a rebuild.
     */
    private var staleCount: Int = 0

    init {
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Failed to create the cache directory [path = $directory]")
        }

        //-------------------------------------------------------------------
        // Do any necessary file rebuilding
        //-------------------------------------------------------------------
        if (backupFile.exists()) {
            // Both files present means the rebuild already moved the new journal in. A backup on
            // its own means the rebuild stopped between its two renames, which leaves the backup
            // as the last complete copy.
            if (journalFile.exists()) {
                // journal file exists, so the backup is useless.
                backupFile.delete()
            } else {
                // journal file does not exist, so we need to restore from the backup.
                backupFile.renameTo(journalFile)
            }
        }

        //-------------------------------------------------------------------
        // If the file exists, parse it to construct our in-memory event list.
        //-------------------------------------------------------------------
        if (journalFile.exists()) {
            try {
                readJournal()
                writer = openWriter(journalFile, append = true)
            } catch (e: IOException) {
                System.err.println("$journalFile is corrupt, removing :: $e")
                // readJournal sums sizes only after a full read, so totalSize is recomputed here
                // from the entries replayed before the bad line. A fresh journal is then written
                // from that partial list.
                totalSize = entries.fold(0L) { sum, entry -> sum + entry.size }
                journalFile.delete()
                rebuildJournal()
            }
        } else {
            rebuildJournal()
        }
    }

    /**
     * Both loops only take index 0, the oldest entry. The first loop stops at the first entry that
     * is not expired, and the second drops entries until totalSize is within maxCachingSize. An
     * entry held by a reader can be removed here as well.
     */
    fun trim() {
        checkNotClosed()
        while (!entries.isEmpty() && isExpired(entries[0].timestamp)) {
            removeAt(0)
        }
        while (!entries.isEmpty() && totalSize > maxCachingSize) {
            removeAt(0)
        }
        if (needsRebuild()) {
            rebuildJournal()
        }
    }

    /**
     * The payload runs from the first space to the last space, so it may contain spaces: "100 a b
     * ADDED" has its first space at 3 and its last at 7, which gives timestamp 100, payload "a b"
     * and a 5-character marker. A missing space, an empty payload, a non-numeric timestamp or an
     * unknown marker throws IOException, which the constructor treats as corruption. REMOVED drops
     * only the first equal entry.
     */
    private fun replayLine(line: String) {
        var start = line.indexOf(' ')
        if (start == -1) {
            throw IOException("unexpected journal line: $line")
        }

        val timestampString = line.substring(0, start)
        val timestamp = try {
            timestampString.toLong()
        } catch (e: NumberFormatException) {
            throw IOException("unexpected journal line: $line")
        }

        ++start
        val last = line.lastIndexOf(' ')
        if (last == -1 || start >= last) {
            throw IOException("unexpected journal line: $line")
        }

        val payload = line.substring(start, last)

        val length = line.length - (last + 1)
        if (length == 5 && line.endsWith("ADDED")) {
            entries.add(Entry(timestamp, payload))
        } else if (length == 7 && line.endsWith("REMOVED")) {
            entries.remove(Entry(timestamp, payload))
        } else {
            throw IOException("unexpected journal line: $line")
        }
    }

    /**
     * An older timestamp lands mid-list rather than at the end. The ADDED line is flushed before
     * returning.
     */
    fun append(timestamp: Long, data: String) {
        checkNotClosed()

        val entry = Entry(timestamp, data)
        entries.add(entry)
        totalSize += entry.size
        writeLine(writer!!, "${entry.timestamp} ${entry.data} ADDED").flush()
    }

    /**
     * Shared by trim and Reader.remove. The REMOVED line repeats the timestamp and the payload so
     * that replay can match it through Entry.equals.
     */
    private fun removeAt(index: Int) {
        checkNotClosed()
        val entry = entries.removeAt(index)
        totalSize -= entry.size
        ++staleCount
        writeLine(writer!!, "${entry.timestamp} ${entry.data} REMOVED").flush()
    }

    /**
     * Repeated calls hand out distinct entries, because each entry given out stays marked in use.
     * The method returns null when the list is empty or every entry is checked out.
     */
    fun openReader(): Reader? {
        checkNotClosed()

        val entry = entries.firstOrNull { !it.inUse } ?: return null

        entry.inUse = true

        return object : Reader {
            override val data: String = entry.data
                get() {
                    return field
                }

            init {
                entry.timestamp
            }

            private fun checkOpen() {
                if (!entry.inUse) {
                    throw IllegalStateException("Reader is already closed")
                }
            }

            override fun close() {
                checkNotClosed()
                checkOpen()
                entry.inUse = false
            }

            override fun remove() {
                checkNotClosed()
                checkOpen()
                val index = entries.indexOf(entry)
                // trim may already have removed the entry while this reader held it; in that case
                // only the flag is cleared.
                if (index >= 0) {
                    removeAt(index)
                }
                entry.inUse = false
            }
        }
    }

    /**
     * A timestamp ahead of the clock also counts as expired. With 86400000 ms, an entry that is
     * 90000000 ms old or 1 ms in the future is expired, but one that is 1000 ms old is not.
     */
    private fun isExpired(timestamp: Long): Boolean {
        val elapsedTime = System.currentTimeMillis() - timestamp
        return 0L > elapsedTime || maxCachingTime < elapsedTime
    }

    private fun openWriter(file: File, append: Boolean): BufferedWriter {
        return BufferedWriter(
            OutputStreamWriter(FileOutputStream(file, append), Charsets.UTF_8),
            8192
        )
    }

    private fun writeLine(writer: BufferedWriter, line: String): BufferedWriter {
        writer.write(line)
        writer.newLine()
        return writer
    }

    /**
     * A missing file is accepted, and only a failed delete of an existing file throws.
     */
    private fun deleteFile(file: File) {
        if (file.exists() && !file.delete()) {
            throw IOException("Failed to delete the file($file)")
        }
    }

    //-------------------------------------------------------------------
    // private - reading the journal (initialize the in memory event list)
    //-------------------------------------------------------------------
    @Throws(IOException::class)
    private fun readJournal() {
        BufferedReader(InputStreamReader(FileInputStream(journalFile), Charsets.UTF_8), 8192).use { reader ->

            val magic = reader.readLine()
            val version = reader.readLine()
            // The header must be the signature line followed by a blank line, exactly as
            // rebuildJournal writes it.
            if ("com.kakao.ad.signature.v1" != magic || version == null || !version.isBlank()) {
                throw IOException("unexpected journal header: [\"$magic\", \"$version\"]")
            }

            var lineCount = 0
            for (line in reader.lineSequence()) {
                replayLine(line)
                ++lineCount
            }

            for (entry in entries) {
                totalSize += entry.size
            }
            // 7 ADDED lines and 3 REMOVED lines that leave 4 entries give 10 - 4 = 6 stale lines.
            staleCount = lineCount - entries.size
        }

        //-------------------------------------------------------------------
        // Clean up anything that needs to be cleaned up, like temp files.
        //-------------------------------------------------------------------
        if (tempFile.exists()) {
            // A leftover temp file comes from a rebuild that stopped before its rename.
            tempFile.delete()
        }
    }

    //-------------------------------------------------------------------
    // private - rebuilding the journal (rewriting it from the in memory event list)
    //-------------------------------------------------------------------
    private fun rebuildJournal() {
        // The temp file holds the header and one ADDED line per live entry, so it replays to
        // exactly the in-memory list. It is swapped in through the backup, so an interruption at
        // any step leaves a complete file for the constructor to recover.
        writer?.close()

        openWriter(tempFile, append = false).use { writer ->
            writer.write("com.kakao.ad.signature.v1")
            writer.newLine()
            writer.newLine()

            for (entry in entries) {
                writeLine(writer, "${entry.timestamp} ${entry.data} ADDED")
            }
        }

        if (journalFile.exists()) {
            deleteFile(backupFile)
            journalFile.renameTo(backupFile)
        }
        tempFile.renameTo(journalFile)
        deleteFile(backupFile)

        // Brand new file has been made. Reopen the writer on it.
        writer = openWriter(journalFile, true)
        staleCount = 0
    }

    private fun needsRebuild(): Boolean {
        // For example, 1200 stale lines with 800 live entries trigger a rebuild, while 1200 stale
        // lines with 5000 live entries do not.
        return staleCount >= 1000 && staleCount >= entries.size
    }

    private fun checkNotClosed() {
        if (writer == null) {
            throw IllegalArgumentException("Cache is already closed")
        }
    }

    /**
     * Uses the same conditions as trim but changes nothing and has no closed check, and only the
     * oldest entry is tested for age.
     */
    fun shouldTrim(): Boolean {
        if (!entries.isEmpty()) {
            val entry = entries[0]
            if (isExpired(entry.timestamp) || totalSize > maxCachingSize) {
                return true
            }
        }
        return needsRebuild()
    }
}
