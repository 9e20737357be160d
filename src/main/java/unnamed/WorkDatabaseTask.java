/*
 * Runs one of many small operations on a single string key, chosen by the byte in $id when
 * transform is called. Most cases prepare one SQL statement on the SqlDatabase passed in, bind
 * workSpecId to its one placeholder, map the rows into objects such as ChannelInfo, MovieInfo,
 * SeriesInfo, EpisodeSource, CachedStream or WorkDefaults, and close the statement in a finally
 * block. Other cases pass an EventListener and workSpecId to EventBindings, filter a Set of tab
 * keys, or join a text chunk onto workSpecId. The larger queries sit in private helpers that
 * transform calls for cases 22 and 25 to 28. Both fields are final, and input must have the type
 * the chosen case casts it to.
 */
package unnamed;

import app.fenrivan.core.model.ContentType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Implements Transformer through the single transform method. Every exception that escapes it,
 * checked or not, is rethrown unwrapped through rethrowUnchecked.
 */
public final class WorkDatabaseTask implements Transformer {
   // Selects which operation transform performs.
   public final byte $id;
   /**
    * The one key every case works with. It is bound as the statement parameter in the SQL cases,
    * handed to EventBindings in the listener cases, compared to tab values in case 14, and used as
    * the starting text in case 19. It never changes after construction, even in case 19, which
    * only reassigns a local copy.
    */
   public final String workSpecId;

   /**
    * Always selects case 22, so transform runs queryEpisodeWatchHistory with workSpecId as the
    * parentId to match.
    */
   public WorkDatabaseTask(String workSpecId, ContentSyncer syncer) {
      this.$id = (byte)22;
      this.workSpecId = workSpecId;
   }

   /**
    * Accepts any byte. Values 0 to 28 pick a named case, and every other value, negative ones
    * included, reaches the default branch, which deletes the workspec row with this id.
    */
   public WorkDatabaseTask(String workSpecId, byte id) {
      this.$id = id;
      this.workSpecId = workSpecId;
   }

   /**
    * Throws the given Throwable as it is while the compiler sees only an unchecked type. T is
    * erased, so the cast does nothing at run time and the checked-exception rule is bypassed. The
    * declared RuntimeException return lets callers write throw rethrowUnchecked(x), so the
    * compiler treats that branch as ending; the method itself never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns an ArrayList of CachedStream, one per watch_history row of type EPISODE whose
    * parentId equals workSpecId, in the order the statement yields them. With no match the list is
    * empty, not null.
    */
   private final Object queryEpisodeWatchHistory(Object input) throws Exception {
      String parentId = this.workSpecId;
      SqlDatabase db = (SqlDatabase)input;
      // Calling getClass on a null reference throws NullPointerException, so a null input fails
      // here before any statement is prepared.
      db.getClass();
      SqlStatement statement = db.prepare("SELECT * FROM watch_history WHERE type = 'EPISODE' AND parentId = ?");

      ArrayList result;
      try {
         // Binds workSpecId at position 1, the query's only placeholder. Column indexes are then
         // resolved by name once, before stepping, and reused for every row.
         statement.bindString(parentId, 1);
         int typeIndex = ResultKt.columnIndex(statement, "type");
         int itemIdIndex = ResultKt.columnIndex(statement, "itemId");
         int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
         int positionIndex = ResultKt.columnIndex(statement, "positionMs");
         int durationIndex = ResultKt.columnIndex(statement, "durationMs");
         int updatedAtIndex = ResultKt.columnIndex(statement, "updatedAt");
         int parentIdIndex = ResultKt.columnIndex(statement, "parentId");
         result = new ArrayList<>();

         // Each true result from step exposes one more row; the loop stops at the first false.
         while(statement.step()) {
            // The stored type text is turned into a ContentType by ComposerEmpty.fromCode.
            ContentType type = ComposerEmpty.fromCode(statement.getString(typeIndex));
            String itemId = statement.getString(itemIdIndex);
            long sourceId = statement.getLong(sourceIdIndex);
            long positionMs = statement.getLong(positionIndex);
            long durationMs = statement.getLong(durationIndex);
            long updatedAt = statement.getLong(updatedAtIndex);
            String parent;
            // parentId is the only column here read behind an isNull check; the others are read
            // directly.
            if (statement.isNull(parentIdIndex)) {
               parent = null;
            } else {
               parent = statement.getString(parentIdIndex);
            }

            result.add(new CachedStream(type, itemId, sourceId, positionMs, durationMs, updatedAt, parent));
         }
      } finally {
         // Closing in finally releases the statement even when binding or reading throws; the
         // exception then leaves through the catch in transform.
         statement.close();
      }

      return result;
   }

   /**
    * Returns one WorkDefaults built from the workspec row whose id is workSpecId, or null when no
    * row matches.
    */
   private final Object loadWorkSpec(Object input) throws Exception {
      String id = this.workSpecId;
      SqlDatabase db = (SqlDatabase)input;
      db.getClass();
      SqlStatement statement = db.prepare("SELECT * FROM workspec WHERE id=?");

      Object result;
      try {
         statement.bindString(id, 1);
         int idIndex = ResultKt.columnIndex(statement, "id");
         int stateIndex = ResultKt.columnIndex(statement, "state");
         int workerClassIndex = ResultKt.columnIndex(statement, "worker_class_name");
         int inputMergerIndex = ResultKt.columnIndex(statement, "input_merger_class_name");
         int inputIndex = ResultKt.columnIndex(statement, "input");
         int outputIndex = ResultKt.columnIndex(statement, "output");
         int initialDelayIndex = ResultKt.columnIndex(statement, "initial_delay");
         int intervalIndex = ResultKt.columnIndex(statement, "interval_duration");
         int flexIndex = ResultKt.columnIndex(statement, "flex_duration");
         int runAttemptIndex = ResultKt.columnIndex(statement, "run_attempt_count");
         int backoffPolicyIndex = ResultKt.columnIndex(statement, "backoff_policy");
         int backoffDelayIndex = ResultKt.columnIndex(statement, "backoff_delay_duration");
         int lastEnqueueIndex = ResultKt.columnIndex(statement, "last_enqueue_time");
         int minimumRetentionIndex = ResultKt.columnIndex(statement, "minimum_retention_duration");
         int scheduleRequestedIndex = ResultKt.columnIndex(statement, "schedule_requested_at");
         int runInForegroundIndex = ResultKt.columnIndex(statement, "run_in_foreground");
         int outOfQuotaIndex = ResultKt.columnIndex(statement, "out_of_quota_policy");
         int periodCountIndex = ResultKt.columnIndex(statement, "period_count");
         int generationIndex = ResultKt.columnIndex(statement, "generation");
         int overrideIndex = ResultKt.columnIndex(statement, "next_schedule_time_override");
         int overrideGenerationIndex = ResultKt.columnIndex(statement, "next_schedule_time_override_generation");
         int stopReasonIndex = ResultKt.columnIndex(statement, "stop_reason");
         int traceTagIndex = ResultKt.columnIndex(statement, "trace_tag");
         int interruptionsIndex = ResultKt.columnIndex(statement, "backoff_on_system_interruptions");
         int networkTypeIndex = ResultKt.columnIndex(statement, "required_network_type");
         int networkRequestIndex = ResultKt.columnIndex(statement, "required_network_request");
         int chargingIndex = ResultKt.columnIndex(statement, "requires_charging");
         int deviceIdleIndex = ResultKt.columnIndex(statement, "requires_device_idle");
         int batteryIndex = ResultKt.columnIndex(statement, "requires_battery_not_low");
         int storageIndex = ResultKt.columnIndex(statement, "requires_storage_not_low");
         int updateDelayIndex = ResultKt.columnIndex(statement, "trigger_content_update_delay");
         int maxDelayIndex = ResultKt.columnIndex(statement, "trigger_max_content_delay");
         int uriTriggersIndex = ResultKt.columnIndex(statement, "content_uri_triggers");
         // A single step decides the result: false leaves result null, and true reads the first
         // matching row and nothing after it.
         boolean hasRow = statement.step();
         // Stays null unless the row holds a non-null backoff_on_system_interruptions value.
         Boolean backoffOnSystemInterruptions = null;
         result = null;
         if (hasRow) {
            String specId = statement.getString(idIndex);
            // StringResources.toWorkState converts the stored code. Like the other int-typed
            // columns, the long is narrowed with an int cast, which keeps only its low 32 bits.
            WorkState state = StringResources.toWorkState((int)statement.getLong(stateIndex));
            String workerClassName = statement.getString(workerClassIndex);
            String inputMergerClassName = statement.getString(inputMergerIndex);
            byte[] inputBlob = statement.getBlob(inputIndex);
            WorkData empty = WorkData.EMPTY;
            // Both the input and output blobs are decoded into WorkData by
            // ClickableHelper.fromBytes.
            WorkData inputData = ClickableHelper.fromBytes(inputBlob);
            WorkData outputData = ClickableHelper.fromBytes(statement.getBlob(outputIndex));
            long initialDelay = statement.getLong(initialDelayIndex);
            long intervalDuration = statement.getLong(intervalIndex);
            long flexDuration = statement.getLong(flexIndex);
            int runAttemptCount = (int)statement.getLong(runAttemptIndex);
            // backoff_policy is decoded with StringResources.toNetworkType and passed to
            // WorkDefaults in the position after runAttemptCount.
            NetworkType backoff = StringResources.toNetworkType((int)statement.getLong(backoffPolicyIndex));
            long backoffDelay = statement.getLong(backoffDelayIndex);
            long lastEnqueueTime = statement.getLong(lastEnqueueIndex);
            long minimumRetention = statement.getLong(minimumRetentionIndex);
            long scheduleRequestedAt = statement.getLong(scheduleRequestedIndex);
            // Integer flag columns become booleans by testing against zero, so any nonzero value,
            // such as 2, reads as true.
            boolean runInForeground = (int)statement.getLong(runInForegroundIndex) != 0;
            OutOfQuotaPolicy outOfQuotaPolicy = StringResources.toOutOfQuotaPolicy((int)statement.getLong(outOfQuotaIndex));
            int periodCount = (int)statement.getLong(periodCountIndex);
            int generation = (int)statement.getLong(generationIndex);
            long scheduleOverride = statement.getLong(overrideIndex);
            int overrideGeneration = (int)statement.getLong(overrideGenerationIndex);
            int stopReason = (int)statement.getLong(stopReasonIndex);
            String traceTag;
            // trace_tag may be NULL and is then passed on as a null String.
            if (statement.isNull(traceTagIndex)) {
               traceTag = null;
            } else {
               traceTag = statement.getString(traceTagIndex);
            }

            // Three outcomes: NULL stays null, 0 becomes false, and any other value, for example 1
            // or 7, becomes true.
            Integer interruptionsFlag;
            if (statement.isNull(interruptionsIndex)) {
               interruptionsFlag = null;
            } else {
               interruptionsFlag = (int)statement.getLong(interruptionsIndex);
            }

            if (interruptionsFlag != null) {
               backoffOnSystemInterruptions = interruptionsFlag != 0;
            }

            RequiredNetworkType requiredNetworkType = StringResources.toRequiredNetworkType((int)statement.getLong(networkTypeIndex));
            // required_network_request is stored as a blob and decoded by
            // StringResources.toNetworkRequest.
            NetworkRequest networkRequest = StringResources.toNetworkRequest(statement.getBlob(networkRequestIndex));
            boolean requiresCharging = (int)statement.getLong(chargingIndex) != 0;
            boolean requiresDeviceIdle = (int)statement.getLong(deviceIdleIndex) != 0;
            boolean requiresBatteryNotLow = (int)statement.getLong(batteryIndex) != 0;
            boolean requiresStorageNotLow = (int)statement.getLong(storageIndex) != 0;
            long contentUpdateDelay = statement.getLong(updateDelayIndex);
            long maxContentDelay = statement.getLong(maxDelayIndex);
            // content_uri_triggers is decoded from a blob into a LinkedHashSet, which keeps its
            // elements in insertion order.
            LinkedHashSet contentUriTriggers = StringResources.toContentUriSet(statement.getBlob(uriTriggersIndex));
            // The nine constraint columns are grouped into one BackoffPolicy, which WorkDefaults
            // takes as a single argument between flexDuration and runAttemptCount.
            BackoffPolicy constraints = new BackoffPolicy(networkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentUriTriggers);
            // The argument order must match the WorkDefaults constructor exactly. Many neighbours
            // share a type, such as the long durations and the int counters, so a swap would still
            // compile.
            result = new WorkDefaults(specId, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoff, backoffDelay, lastEnqueueTime, minimumRetention, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, scheduleOverride, overrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
         }
      } finally {
         // Runs on every path, including the no-row path and any failure while decoding a blob.
         statement.close();
      }

      return result;
   }

   /**
    * Reads only the state column, so it sits at index 0. Returns a WorkState, or null both when no
    * row has this id and when that row's state is NULL; a caller cannot tell these two apart.
    */
   private final Object loadWorkState(Object input) throws Exception {
      String id = this.workSpecId;
      SqlDatabase db = (SqlDatabase)input;
      db.getClass();
      SqlStatement statement = db.prepare("SELECT state FROM workspec WHERE id=?");

      WorkState result;
      try {
         statement.bindString(id, 1);
         boolean hasRow = statement.step();
         result = null;
         if (hasRow) {
            Integer state;
            // isNull is checked before getLong so that a NULL state is not read as a number.
            if (statement.isNull(0)) {
               state = null;
            } else {
               state = (int)statement.getLong(0);
            }

            if (state != null) {
               result = StringResources.toWorkState(state);
            }
         }
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * In one UPDATE, sets state to 5 on the row with this id and sets stop_reason from the state
    * the row had before: 1 when it was 1, otherwise -256. SQL evaluates the CASE against the old
    * row values, so the order of the two assignments in the SET list does not matter.
    */
   private final Object markWorkStopped(Object input) throws Exception {
      String id = this.workSpecId;
      SqlDatabase db = (SqlDatabase)input;
      db.getClass();
      SqlStatement statement = db.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");

      int changed;
      try {
         statement.bindString(id, 1);
         statement.step();
         // The boxed int returned is what FlowHelper.changeCount reports for db. It is read right
         // after step and before close, with no other statement on db run in between by this
         // method.
         changed = FlowHelper.changeCount(db);
      } finally {
         statement.close();
      }

      return changed;
   }

   /**
    * Returns true only when a workspec row with this id has state 0 and a schedule_requested_at
    * other than -1.
    */
   private final Object hasPendingSchedule(Object input) throws Exception {
      String id = this.workSpecId;
      SqlDatabase db = (SqlDatabase)input;
      db.getClass();
      SqlStatement statement = db.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1");

      boolean pending;
      try {
         statement.bindString(id, 1);
         // COUNT(*) > 0 yields 1 or 0 in its single row. For example, one matching row gives 1 and
         // so true. If step yields no row, && short-circuits and getLong is never called.
         pending = statement.step() && (int)statement.getLong(0) != 0;
      } finally {
         statement.close();
      }

      return pending;
   }

   /**
    * Dispatches on $id. Each case casts input to the type it needs (SqlDatabase, EventListener,
    * Set or String), so input of the wrong type raises ClassCastException, which is rethrown like
    * any other failure.
    */
   @Override
   public final Object transform(Object input) {
      try {
         byte id = this.$id;
         // Unit.INSTANCE is the result of every case that only has side effects.
         Unit unit = Unit.INSTANCE;
         // A local copy of workSpecId. Case 19 reassigns this copy, never the field.
         String value = this.workSpecId;
         // Shared by cases 7 and 8, which both return a boolean computed the same way.
         boolean found;
         switch (id) {
            // Cases 0, 2 and 15 pass input and the id straight to EventBindings: case 0 binds,
            // while cases 2 and 15 both unbind.
            case 0:
               EventBindings.bindWorkSpec((EventListener)input, value);
               return unit;
            // Dispatches a fresh ValueHolder under AccessibilityKeys.defaultKey before binding the
            // id. Case 21 performs the same steps in the same order.
            case 1: {
               EventListener listener = (EventListener)input;
               AccessibilityKey key = AccessibilityKeys.defaultKey;
               Slot slot = EventBindings.slots[5];
               ValueHolder holder = new ValueHolder();
               // Null-checks the static key before it is dispatched, so a null key throws
               // NullPointerException before dispatch runs.
               key.getClass();
               listener.dispatch(key, holder);
               EventBindings.bindWorkSpec(listener, value);
               return unit;
            }
            case 2:
               EventBindings.unbindWorkSpec((EventListener)input, value);
               return unit;
            // Binds first and then dispatches 0.0F under AccessibilityKeys.volumeKey, the reverse
            // of the order in case 1.
            case 3: {
               EventListener listener = (EventListener)input;
               EventBindings.bindWorkSpec(listener, value);
               AccessibilityKey key = AccessibilityKeys.volumeKey;
               Slot slot = EventBindings.slots[13];
               Float level = 0.0F;
               key.getClass();
               listener.dispatch(key, level);
               return unit;
            }
            // Substring search on channel names. The id is wrapped as %id% for LIKE, rows whose id
            // appears in hidden_channels are left out, and at most 300 rows are returned. A % or _
            // inside the id acts as a LIKE wildcard. With no ORDER BY, row order is whatever the
            // database returns.
            case 4: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM channels WHERE name LIKE '%' || ? || '%' AND id NOT IN (SELECT id FROM hidden_channels) LIMIT 300");

               ArrayList channels;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int nameIndex = ResultKt.columnIndex(statement, "name");
                  int streamUrlIndex = ResultKt.columnIndex(statement, "streamUrl");
                  int logoIndex = ResultKt.columnIndex(statement, "logo");
                  int categoryIndex = ResultKt.columnIndex(statement, "categoryKey");
                  int epgIndex = ResultKt.columnIndex(statement, "epgChannelId");
                  int numberIndex = ResultKt.columnIndex(statement, "number");
                  int catchupTypeIndex = ResultKt.columnIndex(statement, "catchupType");
                  int catchupDaysIndex = ResultKt.columnIndex(statement, "catchupDays");
                  int catchupSourceIndex = ResultKt.columnIndex(statement, "catchupSource");
                  int userAgentIndex = ResultKt.columnIndex(statement, "userAgent");
                  int referrerIndex = ResultKt.columnIndex(statement, "referrer");
                  int positionIndex = ResultKt.columnIndex(statement, "position");
                  int generationIndex = ResultKt.columnIndex(statement, "generation");
                  // Created fresh on each call, so every call hands the caller its own list, empty
                  // when nothing matches.
                  channels = new ArrayList<>();

                  while(statement.step()) {
                     String channelId = statement.getString(idIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     String name = statement.getString(nameIndex);
                     String streamUrl = statement.getString(streamUrlIndex);
                     // Nullable columns are checked with isNull first and become null. id,
                     // sourceId, name, streamUrl, position and generation are read without a
                     // check.
                     String logo = statement.isNull(logoIndex) ? null : statement.getString(logoIndex);
                     String categoryKey = statement.isNull(categoryIndex) ? null : statement.getString(categoryIndex);
                     String epgChannelId = statement.isNull(epgIndex) ? null : statement.getString(epgIndex);
                     // number is narrowed to int and boxed, so NULL gives null rather than 0;
                     // catchupDays is handled the same way below.
                     Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int)statement.getLong(numberIndex));
                     String catchupType = statement.isNull(catchupTypeIndex) ? null : statement.getString(catchupTypeIndex);
                     Integer catchupDays = statement.isNull(catchupDaysIndex) ? null : Integer.valueOf((int)statement.getLong(catchupDaysIndex));
                     String catchupSource = statement.isNull(catchupSourceIndex) ? null : statement.getString(catchupSourceIndex);
                     String userAgent = statement.isNull(userAgentIndex) ? null : statement.getString(userAgentIndex);
                     String referrer = statement.isNull(referrerIndex) ? null : statement.getString(referrerIndex);
                     int position = (int)statement.getLong(positionIndex);
                     long generation = statement.getLong(generationIndex);
                     channels.add(new ChannelInfo(channelId, sourceId, name, streamUrl, logo, categoryKey, epgChannelId, number, catchupType, catchupDays, catchupSource, userAgent, referrer, position, generation));
                  }
               } finally {
                  statement.close();
               }

               return channels;
            }
            // Loads one channel by exact id, or null when none exists. Unlike case 4,
            // hidden_channels is not consulted here.
            case 5: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM channels WHERE id = ?");

               ChannelInfo channel = null;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int nameIndex = ResultKt.columnIndex(statement, "name");
                  int streamUrlIndex = ResultKt.columnIndex(statement, "streamUrl");
                  int logoIndex = ResultKt.columnIndex(statement, "logo");
                  int categoryIndex = ResultKt.columnIndex(statement, "categoryKey");
                  int epgIndex = ResultKt.columnIndex(statement, "epgChannelId");
                  int numberIndex = ResultKt.columnIndex(statement, "number");
                  int catchupTypeIndex = ResultKt.columnIndex(statement, "catchupType");
                  int catchupDaysIndex = ResultKt.columnIndex(statement, "catchupDays");
                  int catchupSourceIndex = ResultKt.columnIndex(statement, "catchupSource");
                  int userAgentIndex = ResultKt.columnIndex(statement, "userAgent");
                  int referrerIndex = ResultKt.columnIndex(statement, "referrer");
                  int positionIndex = ResultKt.columnIndex(statement, "position");
                  int generationIndex = ResultKt.columnIndex(statement, "generation");
                  // Only the first row is read; when step returns false, channel stays null.
                  if (statement.step()) {
                     String channelId = statement.getString(idIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     String name = statement.getString(nameIndex);
                     String streamUrl = statement.getString(streamUrlIndex);
                     String logo = statement.isNull(logoIndex) ? null : statement.getString(logoIndex);
                     String categoryKey = statement.isNull(categoryIndex) ? null : statement.getString(categoryIndex);
                     String epgChannelId = statement.isNull(epgIndex) ? null : statement.getString(epgIndex);
                     Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int)statement.getLong(numberIndex));
                     String catchupType = statement.isNull(catchupTypeIndex) ? null : statement.getString(catchupTypeIndex);
                     Integer catchupDays = statement.isNull(catchupDaysIndex) ? null : Integer.valueOf((int)statement.getLong(catchupDaysIndex));
                     String catchupSource = statement.isNull(catchupSourceIndex) ? null : statement.getString(catchupSourceIndex);
                     String userAgent = statement.isNull(userAgentIndex) ? null : statement.getString(userAgentIndex);
                     String referrer = statement.isNull(referrerIndex) ? null : statement.getString(referrerIndex);
                     int position = (int)statement.getLong(positionIndex);
                     long generation = statement.getLong(generationIndex);
                     channel = new ChannelInfo(channelId, sourceId, name, streamUrl, logo, categoryKey, epgChannelId, number, catchupType, catchupDays, catchupSource, userAgent, referrer, position, generation);
                  }
               } finally {
                  statement.close();
               }

               return channel;
            }
            // Lists the work_spec_id of every dependency row whose prerequisite_id is this id. The
            // list is empty when nothing depends on it.
            case 6: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

               ArrayList dependents;
               try {
                  statement.bindString(value, 1);
                  dependents = new ArrayList<>();

                  while(statement.step()) {
                     dependents.add(statement.getString(0));
                  }
               } finally {
                  statement.close();
               }

               return dependents;
            }
            // True when at least one dependency row names this id as its prerequisite; COUNT(*)>0
            // gives 1 or 0.
            case 7: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");

               try {
                  statement.bindString(value, 1);
                  found = statement.step() && (int)statement.getLong(0) != 0;
               } finally {
                  statement.close();
               }

               return found;
            }
            // True when this work has no prerequisite whose workspec state differs from 2.
            // Example: prerequisites in states 2 and 2 give a count of 0, so true; one in state 0
            // makes the count 1, so false. A work with no dependency rows also gives true, and a
            // prerequisite id with no workspec row is not counted.
            case 8: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");

               try {
                  statement.bindString(value, 1);
                  found = statement.step() && (int)statement.getLong(0) != 0;
               } finally {
                  statement.close();
               }

               return found;
            }
            // Removes this id from hidden_channels, which lets case 4 list the channel again.
            // Deleting an absent id changes nothing and still returns Unit.
            case 9: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("DELETE FROM hidden_channels WHERE id = ?");

               try {
                  statement.bindString(value, 1);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
            // Cases 10 and 11 run the same steps: unbind the id, then call EventBindings.setLevel
            // with 5.
            case 10: {
               EventListener listener = (EventListener)input;
               EventBindings.unbindWorkSpec(listener, value);
               EventBindings.setLevel(listener, 5);
               return unit;
            }
            case 11: {
               EventListener listener = (EventListener)input;
               EventBindings.unbindWorkSpec(listener, value);
               EventBindings.setLevel(listener, 5);
               return unit;
            }
            // Loads one movie by id, or null. rating is read with getDouble and boxed, and year,
            // addedAt and the other nullable columns become null when NULL.
            case 12: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM movies WHERE id = ?");

               MovieInfo movie = null;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int remoteIdIndex = ResultKt.columnIndex(statement, "remoteId");
                  int nameIndex = ResultKt.columnIndex(statement, "name");
                  int streamUrlIndex = ResultKt.columnIndex(statement, "streamUrl");
                  int posterIndex = ResultKt.columnIndex(statement, "poster");
                  int categoryIndex = ResultKt.columnIndex(statement, "categoryKey");
                  int ratingIndex = ResultKt.columnIndex(statement, "rating");
                  int yearIndex = ResultKt.columnIndex(statement, "year");
                  int addedAtIndex = ResultKt.columnIndex(statement, "addedAt");
                  int plotIndex = ResultKt.columnIndex(statement, "plot");
                  int positionIndex = ResultKt.columnIndex(statement, "position");
                  int generationIndex = ResultKt.columnIndex(statement, "generation");
                  if (statement.step()) {
                     String movieId = statement.getString(idIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     String remoteId = statement.isNull(remoteIdIndex) ? null : statement.getString(remoteIdIndex);
                     String name = statement.getString(nameIndex);
                     String streamUrl = statement.getString(streamUrlIndex);
                     String poster = statement.isNull(posterIndex) ? null : statement.getString(posterIndex);
                     String categoryKey = statement.isNull(categoryIndex) ? null : statement.getString(categoryIndex);
                     Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                     Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int)statement.getLong(yearIndex));
                     Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                     String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                     int position = (int)statement.getLong(positionIndex);
                     long generation = statement.getLong(generationIndex);
                     movie = new MovieInfo(movieId, sourceId, remoteId, name, streamUrl, poster, categoryKey, rating, year, addedAt, plot, position, generation);
                  }
               } finally {
                  statement.close();
               }

               return movie;
            }
            // Reads long_value from the Preference row whose key is this id; backticks quote the
            // key column name in the SQL. Returns null when no row exists or the value is NULL.
            // The finally block still closes the statement after the return expression has been
            // evaluated.
            case 13: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT long_value FROM Preference where `key`=?");

               try {
                  statement.bindString(value, 1);
                  return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
               } finally {
                  statement.close();
               }
            }
            // Returns a new Set of the input entries whose tab value does not match this id under
            // UiHelpers.safeEquals. Each entry is cast to String and looked up with
            // TabButton.find; when that gives null, null is the value compared. The input set
            // itself is not modified.
            case 14: {
               Set entries = (Set)input;
               entries.getClass();
               ArrayList<Object> kept = new ArrayList<>();

               for (Object entry : (Iterable<?>)entries) {
                  TabEntry tab = TabButton.find((String)entry);
                  if (!UiHelpers.safeEquals(tab != null ? tab.value() : null, value)) {
                     kept.add(entry);
                  }
               }

               // Kotlin's toSet keeps the iteration order of kept; an empty input gives an empty
               // set.
               return CollectionsKt.toSet(kept);
            }
            case 15:
               EventBindings.unbindWorkSpec((EventListener)input, value);
               return unit;
            // Loads one series by id, or null. The id, sourceId, remoteId and name columns are
            // read directly, while cover through lastModified may come back null.
            case 16: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM series WHERE id = ?");

               SeriesInfo series = null;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int remoteIdIndex = ResultKt.columnIndex(statement, "remoteId");
                  int nameIndex = ResultKt.columnIndex(statement, "name");
                  int coverIndex = ResultKt.columnIndex(statement, "cover");
                  int backdropIndex = ResultKt.columnIndex(statement, "backdrop");
                  int categoryIndex = ResultKt.columnIndex(statement, "categoryKey");
                  int plotIndex = ResultKt.columnIndex(statement, "plot");
                  int genreIndex = ResultKt.columnIndex(statement, "genre");
                  int ratingIndex = ResultKt.columnIndex(statement, "rating");
                  int yearIndex = ResultKt.columnIndex(statement, "year");
                  int lastModifiedIndex = ResultKt.columnIndex(statement, "lastModified");
                  int positionIndex = ResultKt.columnIndex(statement, "position");
                  int generationIndex = ResultKt.columnIndex(statement, "generation");
                  if (statement.step()) {
                     String seriesId = statement.getString(idIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     String remoteId = statement.getString(remoteIdIndex);
                     String name = statement.getString(nameIndex);
                     String cover = statement.isNull(coverIndex) ? null : statement.getString(coverIndex);
                     String backdrop = statement.isNull(backdropIndex) ? null : statement.getString(backdropIndex);
                     String categoryKey = statement.isNull(categoryIndex) ? null : statement.getString(categoryIndex);
                     String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                     String genre = statement.isNull(genreIndex) ? null : statement.getString(genreIndex);
                     Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                     Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int)statement.getLong(yearIndex));
                     Long lastModified = statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex));
                     int position = (int)statement.getLong(positionIndex);
                     long generation = statement.getLong(generationIndex);
                     series = new SeriesInfo(seriesId, sourceId, remoteId, name, cover, backdrop, categoryKey, plot, genre, rating, year, lastModified, position, generation);
                  }
               } finally {
                  statement.close();
               }

               return series;
            }
            // Lists every episode of the series with this id, sorted by season and then by number
            // within a season. For example, season 1 episode 10 comes before season 2 episode 1.
            case 17: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM episodes WHERE seriesId = ? ORDER BY season, number");

               ArrayList episodes;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int seriesIdIndex = ResultKt.columnIndex(statement, "seriesId");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int seasonIndex = ResultKt.columnIndex(statement, "season");
                  int numberIndex = ResultKt.columnIndex(statement, "number");
                  int titleIndex = ResultKt.columnIndex(statement, "title");
                  int plotIndex = ResultKt.columnIndex(statement, "plot");
                  int imageIndex = ResultKt.columnIndex(statement, "image");
                  int durationIndex = ResultKt.columnIndex(statement, "durationSecs");
                  int streamUrlIndex = ResultKt.columnIndex(statement, "streamUrl");
                  episodes = new ArrayList<>();

                  while(statement.step()) {
                     String episodeId = statement.getString(idIndex);
                     String seriesId = statement.getString(seriesIdIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     int season = (int)statement.getLong(seasonIndex);
                     int number = (int)statement.getLong(numberIndex);
                     String title = statement.getString(titleIndex);
                     String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                     String image = statement.isNull(imageIndex) ? null : statement.getString(imageIndex);
                     Integer durationSecs = statement.isNull(durationIndex) ? null : Integer.valueOf((int)statement.getLong(durationIndex));
                     String streamUrl = statement.getString(streamUrlIndex);
                     episodes.add(new EpisodeSource(episodeId, seriesId, sourceId, season, number, title, plot, image, durationSecs, streamUrl));
                  }
               } finally {
                  statement.close();
               }

               return episodes;
            }
            // Loads a single episode by its own id, mapping the same columns as case 17; null when
            // absent.
            case 18: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT * FROM episodes WHERE id = ?");

               EpisodeSource episode = null;
               try {
                  statement.bindString(value, 1);
                  int idIndex = ResultKt.columnIndex(statement, "id");
                  int seriesIdIndex = ResultKt.columnIndex(statement, "seriesId");
                  int sourceIdIndex = ResultKt.columnIndex(statement, "sourceId");
                  int seasonIndex = ResultKt.columnIndex(statement, "season");
                  int numberIndex = ResultKt.columnIndex(statement, "number");
                  int titleIndex = ResultKt.columnIndex(statement, "title");
                  int plotIndex = ResultKt.columnIndex(statement, "plot");
                  int imageIndex = ResultKt.columnIndex(statement, "image");
                  int durationIndex = ResultKt.columnIndex(statement, "durationSecs");
                  int streamUrlIndex = ResultKt.columnIndex(statement, "streamUrl");
                  if (statement.step()) {
                     String episodeId = statement.getString(idIndex);
                     String seriesId = statement.getString(seriesIdIndex);
                     long sourceId = statement.getLong(sourceIdIndex);
                     int season = (int)statement.getLong(seasonIndex);
                     int number = (int)statement.getLong(numberIndex);
                     String title = statement.getString(titleIndex);
                     String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                     String image = statement.isNull(imageIndex) ? null : statement.getString(imageIndex);
                     Integer durationSecs = statement.isNull(durationIndex) ? null : Integer.valueOf((int)statement.getLong(durationIndex));
                     String streamUrl = statement.getString(streamUrlIndex);
                     episode = new EpisodeSource(episodeId, seriesId, sourceId, season, number, title, plot, image, durationSecs, streamUrl);
                  }
               } finally {
                  statement.close();
               }

               return episode;
            }
            // Treats input as the next text chunk and builds on workSpecId. With an id of "ab":
            // "cd" gives "abcd", three spaces give the three spaces, and one space gives "ab"
            // unchanged. The result is not stored, so every call starts again from workSpecId.
            case 19: {
               String text = (String)input;
               text.getClass();
               // A blank chunk replaces the current text only if it is at least as long; otherwise it is appended.
               if (StringUtils.isBlank(text)) {
                  if (text.length() >= value.length()) {
                     value = text;
                  }
               } else {
                  value = value.concat(text);
               }

               return value;
            }
            // Deletes the SystemIdInfo rows tied to this work id.
            case 20: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");

               try {
                  statement.bindString(value, 1);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
            // Runs the same steps as case 1: dispatch under defaultKey, then bind.
            case 21: {
               EventListener listener = (EventListener)input;
               AccessibilityKey key = AccessibilityKeys.defaultKey;
               Slot slot = EventBindings.slots[5];
               ValueHolder holder = new ValueHolder();
               key.getClass();
               listener.dispatch(key, holder);
               EventBindings.bindWorkSpec(listener, value);
               return unit;
            }
            // Cases 22 and 25 to 28 delegate to the private helpers, which hold the larger row
            // mappings.
            case 22:
               return this.queryEpisodeWatchHistory(input);
            // Lists every name in workname linked to this work id, in the order the rows come
            // back; empty when there are none.
            case 23: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("SELECT name FROM workname WHERE work_spec_id=?");

               ArrayList names;
               try {
                  statement.bindString(value, 1);
                  names = new ArrayList<>();

                  while(statement.step()) {
                     names.add(statement.getString(0));
                  }
               } finally {
                  statement.close();
               }

               return names;
            }
            // Deletes this work id's WorkProgress rows.
            case 24: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("DELETE from WorkProgress where work_spec_id=?");

               try {
                  statement.bindString(value, 1);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
            case 25:
               return this.loadWorkSpec(input);
            case 26:
               return this.loadWorkState(input);
            case 27:
               return this.markWorkStopped(input);
            case 28:
               return this.hasPendingSchedule(input);
            // Any other $id, including 29 and above and negative bytes, deletes the workspec row
            // with this id.
            default: {
               SqlDatabase db = (SqlDatabase)input;
               db.getClass();
               SqlStatement statement = db.prepare("DELETE FROM workspec WHERE id=?");

               try {
                  statement.bindString(value, 1);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, including checked exceptions from the helpers and ClassCastException
         // from a mismatched input, leaves unwrapped. The throw keyword only satisfies the
         // compiler, since rethrowUnchecked never returns.
         throw rethrowUnchecked(thrown);
      }
   }
}
