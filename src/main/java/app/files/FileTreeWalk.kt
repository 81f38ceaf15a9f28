/*
 * Lazily walks a file tree as a Sequence, yielding the root and the files and directories beneath
 * it. Each iterator keeps a stack with one node per directory on the current path. gotoNext asks
 * the top node for its next entry, pushes a new node for each subdirectory, and pops a node once
 * it returns null. The direction decides whether a directory is yielded before its children
 * (TOP_DOWN) or after them (BOTTOM_UP). A directory is listed only when first needed, and one that
 * cannot be listed is still yielded, just without children.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

/**
 * A sequence which recursively iterates over file system contents.
 *
 * @property root File or directory to start enumeration from.
 * @property direction File tree walk direction: from root to children (TOP_DOWN) or from children to root (BOTTOM_UP).
 */
class FileTreeWalk(
    val root: File,
    val direction: FileWalkDirection
) : Sequence<File> {

    /** Maximum number of nesting levels between root directory and enumerated files. */
    val maxDepth: Int = Integer.MAX_VALUE

    /**
     * Each call starts a fresh walk, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<File> = FileWalkIterator()

    inner class FileWalkIterator : AbstractIterator<File>() {
        // Stack of nodes along the current path
        val state = ArrayDeque<FileNode>()

        // A root that is neither a directory nor a file, such as a missing path, gives an empty
        // walk.
        init {
            if (root.isDirectory) {
                state.push(createNode(root))
            } else if (root.isFile) {
                state.push(FileLeafNode(root))
            } else {
                done()
            }
        }

        /**
         * Find next file in walking sequence.
         * [state] stack contains the nodes of the current path.
         */
        override fun computeNext() {
            val next = gotoNext()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Walks the node stack, descending into directories,
         * until a file to report is found.
         */
        private fun gotoNext(): File? {
            while (true) {
                // An empty stack means every node has been used up, and the walk ends.
                val topNode = state.peek() ?: return null
                val file = topNode.next()

                when {
                    // An exhausted node is popped, and on the next loop its parent is asked for
                    // its next entry.
                    file == null -> state.pop()
                    // When a node returns its own root, that entry is reported rather than pushed
                    // again, which keeps a directory from being entered twice. Plain files are
                    // reported directly.
                    file == topNode.root || !file.isDirectory || state.size >= maxDepth -> return file
                    else -> state.push(createNode(file))
                }
            }
        }

        // Every subdirectory gets the node kind that matches the walk's direction.
        fun createNode(root: File): DirNode =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownNode(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpNode(root)
            }

        // Yields its root once and then null. It is used only when the walk's root is a plain
        // file.
        inner class FileLeafNode(root: File) : FileNode(root) {
            private var visited = false
            override fun next(): File? {
                return if (visited) {
                    null
                } else {
                    visited = true
                    root
                }
            }
        }

        inner class TopDownNode(root: File) : DirNode(root) {
            private var visited = false
            private var children: Array<File>? = null
            private var childIndex = 0

            override fun next(): File? {
                // The directory itself is returned before any listing takes place.
                if (!visited) {
                    visited = true
                    return root
                } else {
                    val children = children
                    if (children != null && childIndex >= children.size) {
                        return null
                    } else {
                        var c = children
                        if (children == null) {
                            // The listing happens on the second call. A null listing ends this
                            // node without children.
                            c = root.listFiles()
                            this.children = c
                            if (c == null) {
                                return null
                            }
                        }

                        // An empty directory also ends here. With three children, the calls give
                        // the root, then indices 0, 1 and 2, then null on the fifth call.
                        if (c!!.isEmpty()) {
                            return null
                        } else {
                            return c[childIndex++]
                        }
                    }
                }
            }
        }

        inner class BottomUpNode(root: File) : DirNode(root) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex = 0
            private var listFailed = false

            override fun next(): File? {
                // The listing is tried once; listFailed stops a retry after a null result.
                if (!listFailed && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        listFailed = true
                    }
                }
                // The size compared with the index is positive while children remain. A missing
                // listing falls back to -1, so the root comes next. With two children, the calls
                // give child 0, child 1, the root, then null.
                return if (children?.size?.compareTo(childIndex) ?: -1 > 0) {
                    children?.get(childIndex++)
                } else if (!rootVisited) {
                    rootVisited = true
                    root
                } else {
                    null
                }
            }
        }
    }

    /**
     * next returns the node's following entry, or null when it has nothing left to give, which
     * makes gotoNext pop it.
     */
    abstract class FileNode(val root: File) {
        abstract fun next(): File?
    }

    abstract class DirNode(root: File) : FileNode(root)
}
