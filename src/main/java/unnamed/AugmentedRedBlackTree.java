/*
 * Keeps records ordered by payload priority in a red-black tree whose records sit in one flat
 * list. Keys sit in a parallel list at node index / 4, so a record and its key stay paired. Node
 * handles are slot offsets, always multiples of four, and 0 is the sentinel, so getLeft(node)
 * reads slot node + 1. Insert and remove relink, recolour and rotate records, and every structural
 * change calls updateAggregates so each aggregate holds its subtree's smallest priority and
 * largest size. Records detached by remove stay in storage; markDeleted flags and counts them, and
 * compact later drops flagged records and renumbers every link.
 */
package unnamed;

/**
 * Red-black tree stored in a flat long list. Each node takes four slots:
 * header (color bit, deleted bit, parent index), children (right in the high
 * half, left in the low half), payload and subtree aggregate. Index 0 is the
 * sentinel node.
 */
public final class AugmentedRedBlackTree {
   /**
    * Holds one key per record at index node / 4; entry 0 belongs to the sentinel and is null.
    */
   public final au2 keys;
   public final rt2 nodes;
   /**
    * Slot offset of the root record, 0 when the tree is empty.
    */
   public int root;
   public final int nodeSize;
   /**
    * Number of records flagged by markDeleted since the last compact; equals subtracts it from
    * size() to count live records.
    */
   public int deletedCount;
   /**
    * Created lazily by getCompactor and reused across compactions.
    */
   public IndexMapper compactor;
   public static final NodeCodec DEFAULT_CODEC;

   /**
    * Copies the source's key and node lists, its root and its counters, so the new tree can change
    * without touching the source. With no source it starts with only the sentinel record.
    */
   public AugmentedRedBlackTree(AugmentedRedBlackTree source) {
      au2 keyList;
      if (source != null) {
         keyList = new au2(source.keys.b);
         keyList.b(source.keys);
      } else {
         keyList = new au2();
      }

      rt2 nodeList;
      if (source != null) {
         nodeList = new rt2(source.nodes.b);
         rt2 sourceNodes = source.nodes;
         int insertAt = nodeList.b;
         if (insertAt < 0) {
            ko0.f("");
            throw null;
         }

         int currentSize = nodeList.b;
         if (insertAt > currentSize) {
            ko0.f("");
            throw null;
         }

         int sourceSize = sourceNodes.b;
         if (sourceSize != 0) {
            nodeList.c(currentSize + sourceSize);
            long[] content = nodeList.a;
            int sizeNow = nodeList.b;
            if (insertAt != sizeNow) {
               StackCodec.copyInto(content, content, sourceNodes.b + insertAt, insertAt, sizeNow);
            }

            StackCodec.copyInto(sourceNodes.a, content, insertAt, 0, sourceNodes.b);
            nodeList.b += sourceNodes.b;
         }
      } else {
         nodeList = new rt2();
      }

      this.keys = keyList;
      this.nodes = nodeList;
      if (source != null) {
         this.root = source.root;
         this.nodeSize = source.nodeSize;
         this.deletedCount = source.deletedCount;
      } else {
         this.root = 0;
         this.nodeSize = 1;
         this.deletedCount = 0;
      }

      // The sentinel takes record 0 with parent 0 and no children. It uses bounds of
      // Integer.MAX_VALUE and Integer.MIN_VALUE as both payload and aggregate; these are neutral
      // for the min and max in updateAggregates, so a leaf's aggregate reduces to its own priority
      // and size.
      if (source == null) {
         long emptyBounds = BitPacking.pack(false, Integer.MAX_VALUE, false, Integer.MIN_VALUE);
         nodeList.a(BitPacking.pack(false, 0, false, 0));
         nodeList.a(0L);
         nodeList.a(emptyBounds);
         nodeList.a(emptyBounds);
         // A null key keeps key index 0 paired with the sentinel record.
         keyList.a(null);
      }
   }

   /**
    * Adopts the given lists and counters as they are, without copying or seeding a sentinel, so
    * the caller must supply a consistent layout.
    */
   public AugmentedRedBlackTree(au2 keys, rt2 nodes, int root, int nodeSize, int deletedCount) {
      this.keys = keys;
      this.nodes = nodes;
      this.root = root;
      this.nodeSize = nodeSize;
      this.deletedCount = deletedCount;
   }

   /**
    * Links an already stored record into the tree, then restores the red-black rules. A record
    * whose priority is less than or equal to the current node's goes right, and a greater one goes
    * left. With a root of priority 5, a new 5 lands on the right and a 7 on the left, so equal
    * priorities line up to the right of earlier ones. The record's child links are not reset here,
    * so they must already be 0.
    */
   public final void insert(int node) {
      int parent = 0;
      int next;

      for(int current = this.root; current != 0; current = next) {
         if (this.getPriority(node) <= this.getPriority(current)) {
            next = this.getRight(current);
         } else {
            next = this.getLeft(current);
         }

         parent = current;
      }

      this.setParent(node, parent);
      if (parent == 0) {
         this.root = node;
      } else if (this.getPriority(node) <= this.getPriority(parent)) {
         this.setRight(parent, node);
      } else {
         this.setLeft(parent, node);
      }

      // Refreshes aggregates from the new parent upward before the fixup; rotations inside the
      // loop refresh the records they move.
      this.updateAggregates(parent);

      while(node != this.root && this.isBlack(this.getParent(node)) == 0) {
         int grandparent = this.getParent(this.getParent(node));
         if (this.getParent(node) == this.getRight(grandparent)) {
            int uncle = this.getLeft(grandparent);
            // A black uncle needs rotation. An inner child is first rotated up to the outer
            // position, so that one recolour and one rotation of the grandparent finish the
            // repair.
            if (this.isBlack(uncle) != 0) {
               if (node == this.getLeft(this.getParent(node))) {
                  node = this.getParent(node);
                  this.rotateLeft(node);
               }

               this.setColor(this.getParent(node), 1);
               this.setColor(grandparent, 0);
               this.rotateRight(grandparent);
               // After the grandparent rotation the parent is black, so the loop condition ends
               // the walk.
               continue;
            }

            // A red uncle is handled by recolouring alone, which moves the possible conflict two
            // levels up to the grandparent.
            this.setColor(uncle, 1);
            this.setColor(this.getParent(node), 1);
            this.setColor(grandparent, 0);
         } else {
            int uncle = this.getRight(grandparent);
            if (this.isBlack(uncle) != 0) {
               if (node == this.getRight(this.getParent(node))) {
                  node = this.getParent(node);
                  this.rotateRight(node);
               }

               this.setColor(this.getParent(node), 1);
               this.setColor(grandparent, 0);
               this.rotateLeft(grandparent);
               continue;
            }

            this.setColor(uncle, 1);
            this.setColor(this.getParent(node), 1);
            this.setColor(grandparent, 0);
         }

         node = grandparent;
      }

      // The root is always forced black, which also covers an insert into an empty tree.
      this.setColor(this.root, 1);
   }

   /**
    * Creates the mapper on first use and keeps it, so later compactions reuse the same object.
    */
   public final IndexMapper getCompactor() {
      IndexMapper mapper = this.compactor;
      if (mapper == null) {
         mapper = new IndexMapper();
         this.compactor = mapper;
      }

      return mapper;
   }

   public final int getLeft(int node) {
      return (int)(this.nodes.d(node + 1) & 4294967295L);
   }

   /**
    * High half of the aggregate word, the smallest priority in the subtree.
    */
   public final int getMinSubtree(int node) {
      return BitPacking.highInt(this.nodes.d(node + 3));
   }

   /**
    * Low 31 bits of the header; bit 31 is the deleted flag set by markDeleted, and the top bit is
    * the colour.
    */
   public final int getParent(int node) {
      return (int)(this.nodes.d(node) & 2147483647L);
   }

   /**
    * High half of the payload word; getSize reads the low 31 bits of the same word.
    */
   public final int getPriority(int node) {
      return BitPacking.highInt(this.getPayload(node));
   }

   /**
    * Drops flagged records and shifts the rest down, rewriting the root, every parent link and
    * every child link through an old-to-new index map. Returns at once when nothing is flagged.
    */
   public final void compact() {
      if (this.deletedCount == 0) {
         return;
      }

      IndexMapper mapper = this.getCompactor();
      mapper.ensureCapacity(this.size());
      int count = this.size();
      int removed = 0;
      rt2 nodeList = this.nodes;

      // Map every old node index to its index after deleted nodes are dropped.
      for(int i = 0; i < count; ++i) {
         // With four records and record 2 flagged, the map becomes 0, 4, 4, 8, so a link to old
         // slot 12 is rewritten as 8.
         if (BitPacking.isDeleted(nodeList.d(i << 2))) {
            removed++;
         }

         // Minus binds tighter than shift, so this stores (i - removed) << 2, a new slot offset;
         // lookups divide an old offset by four to find its entry.
         mapper.add(i - removed << 2);
      }

      // The root is remapped once here; the loop below only rewrites links stored inside records.
      this.root = mapper.get(this.root / 4);
      // Starts at record 1 because the sentinel at offset 0 never moves.
      int from = 4;
      int to = 4;
      int total;
      au2 keyList = this.keys;

      while(true) {
         total = nodeList.b;
         if (from >= total) {
            break;
         }

         long header = nodeList.d(from);
         // Flagged records are skipped, and later records overwrite their slots.
         if (BitPacking.isDeleted(header)) {
            from += 4;
            continue;
         }

         long parentIndex = 2147483647L & header;
         // Until the first flagged record, to equals from, so only the links need remapping. After
         // it, the payload, aggregate and key also move down.
         if (to != from) {
            nodeList.f(to, header & ~2147483647L | mapper.get((int) parentIndex / 4));
            long children = nodeList.d(from + 1);
            // The right link goes in the high 32 bits and the left link in the low 32; each is
            // remapped from its old offset.
            nodeList.f(to + 1, (long) mapper.get((int) (children >> 32) / 4) << 32 | mapper.get((int) (children & 4294967295L) / 4) & 4294967295L);
            nodeList.f(to + 2, nodeList.d(from + 2));
            nodeList.f(to + 3, nodeList.d(from + 3));
            keyList.o(to / 4, keyList.g(from / 4));
         } else {
            nodeList.f(to, header & ~2147483647L | mapper.get((int) parentIndex / 4));
            long children = nodeList.d(from + 1);
            nodeList.f(to + 1, (long) mapper.get((int) (children >> 32) / 4) << 32 | mapper.get((int) (children & 4294967295L) / 4) & 4294967295L);
         }

         from += 4;
         to += 4;
      }

      // Here to marks the end of the kept records; the slots from it to the old total are stale.
      nodeList.e(to, total);
      int keyCount = keyList.b;
      // Kept keys moved down as well, so the stale keys are the last deletedCount entries.
      keyList.m(keyCount - this.deletedCount, keyCount);
      this.deletedCount = 0;
      // Resetting size lets the next compaction fill the mapper again from index 0.
      mapper.size = 0;
   }

   /**
    * Compacts only when there are more than 64 records and at least half are flagged. With 100
    * records, 50 flagged triggers it and 49 does not; size() counts the sentinel.
    */
   public final void compactIfSparse() {
      if (this.size() > 64 && this.deletedCount >= this.size() / 2) {
         this.compact();
      }

   }

   /**
    * Low 31 bits of the aggregate word, the largest size in the subtree.
    */
   public final int getMaxSubtree(int node) {
      return (int)(this.nodes.d(node + 3) & 2147483647L);
   }

   public final int getRight(int node) {
      return (int)(this.nodes.d(node + 1) >> 32);
   }

   public final int getSize(int node) {
      return (int)(this.getPayload(node) & 2147483647L);
   }

   public final long getPayload(int node) {
      return this.nodes.d(node + 2);
   }

   /**
    * Returns 1 for black and 0 for red, the same encoding that setColor takes.
    */
   public final int isBlack(int node) {
      return !BitPacking.isRed(this.nodes.d(node)) ? 1 : 0;
   }

   /**
    * Sets bit 31 of the header, leaving colour and parent intact, and counts the record for
    * compact. It does not unlink the record.
    */
   public final void markDeleted(int node) {
      rt2 nodeList = this.nodes;
      nodeList.f(node, nodeList.d(node) | 2147483648L);
      ++this.deletedCount;
   }

   /**
    * Unlinks a node and rebalances the tree. A node with at most one child is replaced by that
    * child. A node with two children is replaced by the rightmost record of its left subtree,
    * which takes over its place, colour and aggregate. removedColor tracks the colour lost from
    * the position that actually disappears, and the fixup runs only when that colour was black.
    */
   public final void remove(int node) {
      int removedColor = this.isBlack(node);
      int child;
      int parent;
      if (this.getRight(node) == 0) {
         child = this.getLeft(node);
         // The parent is tracked separately because replaceChild never writes the sentinel's
         // parent, so a 0 child cannot be walked upward.
         parent = this.getParent(node);
         this.replaceChild(node, this.getLeft(node));
         this.updateAggregates(parent);
         this.updateAggregates(0);
      } else if (this.getLeft(node) != 0) {
         // Replace with the rightmost node of the left subtree.
         int replacement;
         for(replacement = this.getLeft(node); this.getRight(replacement) != 0; replacement = this.getRight(replacement)) {
         }

         removedColor = this.isBlack(replacement);
         child = this.getLeft(replacement);
         // When the replacement is the node's own left child, it keeps its left subtree and
         // becomes the fixup parent.
         if (this.getParent(replacement) == node) {
            parent = replacement;
         } else {
            parent = this.getParent(replacement);
            // Otherwise the replacement's left child takes the replacement's old place, and the
            // replacement adopts the node's left subtree.
            this.replaceChild(replacement, this.getLeft(replacement));
            this.setLeft(replacement, this.getLeft(node));
            this.setParent(this.getLeft(replacement), replacement);
         }

         this.setRight(replacement, this.getRight(node));
         this.setParent(this.getRight(replacement), replacement);
         this.setColor(replacement, this.isBlack(node));
         // The copied aggregate is only a starting value; the updateAggregates calls on the parent
         // and the replacement recompute the chain.
         this.setAggregate(replacement, this.nodes.d(node + 3));
         this.replaceChild(node, replacement);
         this.updateAggregates(parent);
         this.updateAggregates(replacement);
      } else {
         child = this.getRight(node);
         parent = this.getParent(node);
         this.replaceChild(node, this.getRight(node));
         this.updateAggregates(parent);
         this.updateAggregates(0);
      }

      // Losing a black record leaves one path a black short. The loop carries that extra black
      // upward from child until it reaches a red record or the root.
      if (removedColor == 1) {
         while(child != this.root && this.isBlack(child) == 1) {
            int nextParent;
            if (child == this.getRight(parent)) {
               int sibling = this.getLeft(parent);
               // A red sibling is rotated above the parent so that the new sibling is black, which
               // reduces this to the cases below.
               if (this.isBlack(sibling) == 0) {
                  this.setColor(sibling, 1);
                  this.setColor(parent, 0);
                  this.rotateLeft(parent);
                  sibling = this.getLeft(parent);
               }

               // At least one of the sibling's children is red, so one or two rotations finish the
               // fixup; setting child to root exits the loop.
               if (this.isBlack(this.getRight(sibling)) != 1 || this.isBlack(this.getLeft(sibling)) != 1) {
                  if (this.isBlack(this.getLeft(sibling)) == 1) {
                     this.setColor(this.getRight(sibling), 1);
                     this.setColor(sibling, 0);
                     this.rotateRight(sibling);
                     sibling = this.getLeft(parent);
                  }

                  this.setColor(sibling, this.isBlack(parent));
                  this.setColor(parent, 1);
                  this.setColor(this.getLeft(sibling), 1);
                  this.rotateLeft(parent);
                  child = this.root;
                  continue;
               }

               // Both of the sibling's children are black, so making the sibling red balances this
               // level and the walk moves up to the parent.
               this.setColor(sibling, 0);
               nextParent = this.getParent(parent);
            } else {
               int sibling = this.getRight(parent);
               if (this.isBlack(sibling) == 0) {
                  this.setColor(sibling, 1);
                  this.setColor(parent, 0);
                  this.rotateRight(parent);
                  sibling = this.getRight(parent);
               }

               if (this.isBlack(this.getLeft(sibling)) != 1 || this.isBlack(this.getRight(sibling)) != 1) {
                  if (this.isBlack(this.getRight(sibling)) == 1) {
                     this.setColor(this.getLeft(sibling), 1);
                     this.setColor(sibling, 0);
                     this.rotateLeft(sibling);
                     sibling = this.getRight(parent);
                  }

                  this.setColor(sibling, this.isBlack(parent));
                  this.setColor(parent, 1);
                  this.setColor(this.getRight(sibling), 1);
                  this.rotateRight(parent);
                  child = this.root;
                  continue;
               }

               this.setColor(sibling, 0);
               nextParent = this.getParent(parent);
            }

            child = parent;
            parent = nextParent;
         }

         // The walk ends on a red record or the root, and painting it black absorbs the extra
         // black.
         this.setColor(child, 1);
      }

   }

   /**
    * Puts replacement where node hangs from its parent, or makes it the root when node's parent is
    * 0. Node's own links are left as they are, and no parent is written for a 0 replacement.
    */
   public final void replaceChild(int node, int replacement) {
      if (node != replacement) {
         if (this.getParent(node) == 0) {
            this.root = replacement;
         } else if (node == this.getRight(this.getParent(node))) {
            this.setRight(this.getParent(node), replacement);
         } else {
            this.setLeft(this.getParent(node), replacement);
         }

         if (replacement != 0) {
            this.setParent(replacement, this.getParent(node));
         }
      }
   }

   /**
    * Lifts the node's left child into the node's place. The child's right subtree becomes the
    * node's left subtree, and the node becomes the child's right child; rotateRight mirrors this
    * using the right child.
    */
   public final void rotateLeft(int node) {
      int pivot = this.getLeft(node);
      this.setLeft(node, this.getRight(pivot));
      if (this.getRight(pivot) != 0) {
         this.setParent(this.getRight(pivot), node);
      }

      this.setParent(pivot, this.getParent(node));
      if (this.getParent(node) == 0) {
         this.root = pivot;
      } else if (this.getRight(this.getParent(node)) == node) {
         this.setRight(this.getParent(node), pivot);
      } else {
         this.setLeft(this.getParent(node), pivot);
      }

      this.setRight(pivot, node);
      this.setParent(node, pivot);
      // The lower record is refreshed first because the pivot's bounds depend on it. The second
      // call covers the pivot even when the first call stops early on an unchanged value.
      this.updateAggregates(node);
      this.updateAggregates(this.getParent(node));
   }

   public final void rotateRight(int node) {
      int pivot = this.getRight(node);
      this.setRight(node, this.getLeft(pivot));
      if (this.getLeft(pivot) != 0) {
         this.setParent(this.getLeft(pivot), node);
      }

      this.setParent(pivot, this.getParent(node));
      if (this.getParent(node) == 0) {
         this.root = pivot;
      } else if (this.getLeft(this.getParent(node)) == node) {
         this.setLeft(this.getParent(node), pivot);
      } else {
         this.setRight(this.getParent(node), pivot);
      }

      this.setLeft(pivot, node);
      this.setParent(node, pivot);
      this.updateAggregates(node);
      this.updateAggregates(this.getParent(node));
   }

   /**
    * Colour 0 sets the top header bit and 1 clears it, leaving the deleted flag and the parent
    * untouched.
    */
   public final void setColor(int node, int color) {
      long header = this.nodes.d(node);
      rt2 nodeList = this.nodes;
      header = color == 0 ? header | Long.MIN_VALUE : header & Long.MAX_VALUE;
      nodeList.f(node, header);
   }

   /**
    * Rewrites only the high half of the children word and keeps the left link.
    */
   public final void setRight(int node, int right) {
      int slot = node + 1;
      rt2 nodeList = this.nodes;
      int left = (int)(this.nodes.d(slot) & 4294967295L);
      nodeList.f(slot, (long)right << 32 | left & 4294967295L);
   }

   public final void setAggregate(int node, long aggregate) {
      this.nodes.f(node + 3, aggregate);
   }

   /**
    * Keeps bit 31 and everything above it, which holds the deleted flag and colour, and replaces
    * the low 31 bits with the parent offset.
    */
   public final void setParent(int node, int parent) {
      rt2 nodeList = this.nodes;
      nodeList.f(node, this.nodes.d(node) & -2147483648L | (long)parent);
   }

   public final void setLeft(int node, int left) {
      int slot = node + 1;
      rt2 nodeList = this.nodes;
      int right = (int)(this.nodes.d(slot) >> 32);
      nodeList.f(slot, ((long)right & 4294967295L) << 32 | (long)left & 4294967295L);
   }

   /**
    * Each record takes four slots, so the count includes the sentinel and any flagged records not
    * yet compacted.
    */
   public final int size() {
      return this.nodes.b / 4;
   }

   /**
    * Compares content, not tree shape. The root aggregates and the live record counts must match;
    * then live records are paired in storage order and must have equal payloads and keys. Flagged
    * records are skipped on both sides.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof AugmentedRedBlackTree)) {
         return false;
      }

      rt2 nodeList = this.nodes;
      long rootAggregate = nodeList.d(this.root + 3);
      AugmentedRedBlackTree that = (AugmentedRedBlackTree) other;
      rt2 otherNodes = that.nodes;
      if (rootAggregate != otherNodes.d(that.root + 3)) {
         return false;
      }

      if (this.size() - this.deletedCount != that.size() - that.deletedCount) {
         return false;
      }

      int index = 4;
      int otherIndex = 4;
      // This index advances only after a match, while otherIndex advances on every pass; a flagged
      // record on this side is skipped without moving otherIndex.
      while(index < nodeList.b && otherIndex < otherNodes.b) {
         if (BitPacking.isDeleted(nodeList.d(index))) {
            index += 4;
            continue;
         }

         if (!BitPacking.isDeleted(otherNodes.d(otherIndex))) {
            if (nodeList.d(index + 2) != otherNodes.d(otherIndex + 2)) {
               return false;
            }

            if (!UiHelpers.safeEquals(this.keys.g(index / 4), that.keys.g(otherIndex / 4))) {
               return false;
            }

            index += 4;
         }

         otherIndex += 4;
      }

      return true;
   }

   /**
    * Mixes the priority, size and key hash of each live record in storage order, multiplying by 31
    * between terms. Records with equal payloads and equal keys give equal hashes, which keeps
    * hashCode consistent with equals.
    */
   public final int hashCode() {
      int hash = 0;

      for(int node = 4; node < this.nodes.b; node += 4) {
         if (!BitPacking.isDeleted(this.nodes.d(node))) {
            int keyIndex = node / 4;
            hash = (hash * 31 + this.getPriority(node)) * 31;
            hash = (hash + this.getSize(node)) * 31;
            Object key = this.keys.g(keyIndex);
            int keyHash;
            if (key != null) {
               keyHash = key.hashCode();
            } else {
               keyHash = 0;
            }

            hash += keyHash;
         }
      }

      return hash;
   }

   /**
    * Walks from node toward the root, setting each aggregate to the smallest priority and largest
    * size among the record and its children's aggregates. It stops at the first record whose
    * stored aggregate already matches, since nothing above can then change, and it stops at the
    * sentinel, so passing 0 does nothing. For example, priority 3 and size 7 with child bounds (2,
    * 5) and (9, 10) give min 2 and max 10.
    */
   public final void updateAggregates(int node) {
      while(node != 0) {
         long aggregate = this.nodes.d(node + 3);
         int min = Math.min(this.getPriority(node), Math.min(this.getMinSubtree(this.getRight(node)), this.getMinSubtree(this.getLeft(node))));
         int max = Math.max(this.getSize(node), Math.max(this.getMaxSubtree(this.getRight(node)), this.getMaxSubtree(this.getLeft(node))));
         if (BitPacking.highInt(aggregate) == min && (int)(aggregate & 2147483647L) == max) {
            break;
         }

         this.setAggregate(node, BitPacking.pack(false, min, false, max));
         node = this.getParent(node);
      }

   }

   static {
      // Built once at class load and shared through DEFAULT_CODEC.
      ByteCodec byteCodec = new ByteCodec((byte)21);
      KeyCodec keyCodec = new KeyCodec((byte)16);
      DEFAULT_CODEC = new NodeCodec(byteCodec, keyCodec, (byte)3);
   }
}
