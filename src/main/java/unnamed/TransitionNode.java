/*
 * Drives a tree of transitions. Each node keeps its target and initial states in observable
 * holders, a list of animations and a list of child transitions, and every operation (seek,
 * updateTime, finish, setFraction, resumeAnimation, advanceFrame) first handles this node's
 * animations and then recurses into the children. Play time is stored only on the root, and
 * children read it through the parent chain. A startTimeNanos of Long.MIN_VALUE marks a node that
 * is not started. seek and updateTime set it, and finish and animateTo put it back. The shared
 * ParentScope holds the externally visible current state and a running flag, which seek raises and
 * finish and animateTo clear.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

// Transition over a state, driving its animations and child transitions.
public abstract class TransitionNode {

    /**
     * Shared scope whose current state is the initial side of a transition; the constructor
     * registers this node with it.
     */
    public final ParentScope transitionState;
    /**
     * Null for the root. For a child, getPlayTimeNanos reads the parent and setPlayTimeNanos
     * ignores the call.
     */
    public final TransitionNode parent;
    /**
     * Target state set by setCurrentState. A child whose value here differs from its scope's
     * current state is treated as still moving.
     */
    public final MutableState2 currentState;
    public final MutableState2 pendingState;
    /**
     * Pair of states for the running transition; it starts as (current, current).
     */
    public final MutableState2 segment;
    public final MutableLongState playTimeNanos;
    /**
     * Long.MIN_VALUE means no seek or updateTime has started this node.
     */
    public final MutableLongState startTimeNanos;
    public final MutableState2 isRunning;
    public final StateList animations;
    public final StateList childTransitions;
    /**
     * Read by isInUpdate. animateTo raises it, and while it is true animateContent does not push
     * new target states.
     */
    public final MutableState2 isUpdateInProgress;
    public final DerivedState derivedState;

    /**
     * Composable entry: pushes state as the new target and, while the remembered derived condition
     * is true, launches an effect tied to a remembered coroutine scope. flags carries the caller's
     * change bits.
     */
    public void animateContent(final Object state, Composer composer, final int flags) {
        // s gathers change bits: 2 or 4 for state (unchanged or changed) and 16 or 32 for this
        // node.
        int s = flags;
        composer.startRestartGroup(-1493585151);
        // The caller left the state bits (mask 6) empty, so they are computed here; bit 8 picks
        // changedInstance instead of changed for the comparison.
        if ((flags & 6) == 0) {
            s |= (((flags & 8) == 0) ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            s |= composer.changed(this) ? 32 : 16;
        }

        // Example: state unchanged (2) and node unchanged (16) give s & 19 == 18, so false is
        // passed and the composer may skip the body; any changed bit makes it true.
        if (composer.shouldExecute(s & 1, (s & 19) != 18)) {
            // Each branch opens and closes its own replace group, so the start and end calls stay
            // paired whichever path runs.
            if (!isInUpdate()) {
                composer.startReplaceGroup(466062241);
                // Records the new target; setCurrentState does nothing when it equals the current
                // target.
                this.setCurrentState(state);
                // 32 means this node changed since the last composition
                int thisFlags = s & 112;

                Object o = composer.rememberedValue();
                // The derived condition is rebuilt when this node changed or nothing is remembered
                // yet, so it never stays bound to an older node.
                if (thisFlags == 32 || o == Composer.Companion.getEmpty()) {
                    o = DerivedStateFactory.derivedStateOf(new TransitionStateLambda(this, (byte) 1));
                    composer.updateRememberedValue(o);
                }

                // Only a true condition starts the effect; otherwise an empty replace group is
                // emitted.
                boolean isRemoveSpec = (Boolean) ((ReadableState) o).getValue();
                if (isRemoveSpec) {
                    composer.startReplaceGroup(466470356);
                    Object i2 = composer.rememberedValue();
                    // The coroutine scope is created once and then reused from the remembered
                    // slot.
                    if (i2 == Composer.Companion.getEmpty()) {
                        i2 = Comparators.createCoroutineScope(composer);
                        composer.updateRememberedValue(i2);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) i2;

                    // The effect body is rebuilt when the scope instance or this node changed.
                    boolean changed = composer.changedInstance(coroutineScope) | (thisFlags == 32);
                    i2 = composer.rememberedValue();
                    if (changed || i2 == Composer.Companion.getEmpty()) {
                        i2 = new ChannelFilter(coroutineScope, this, (byte) 13);
                        composer.updateRememberedValue(i2);
                    }
                    Comparators.launchedEffect(coroutineScope, this, (Transformer) i2, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(467712929);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(467722849);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        // A null result means there is no scope to restart. Otherwise the callback gets the
        // original flags, this node and state, so a restart sees the same inputs.
        ScopeUpdate s2 = composer.endRestartGroup();

        if (s2 == null) {
            return;
        }

        s2.block = new UpdateCallback((byte) 8, flags, this, state);
    }

    /**
     * Every holder starts from the scope's current state, so a new node is at rest: the segment
     * goes from current to current, there is no start time and it is not running.
     */
    public TransitionNode(ParentScope transitionState, TransitionNode parent) {
        this.transitionState = transitionState;
        this.parent = parent;

        this.currentState = StateFactory.mutableStateOf(transitionState.getCurrentState());
        this.pendingState = StateFactory.mutableStateOf(null);
        this.segment = StateFactory.mutableStateOf(new TransitionSegment(transitionState.getCurrentState(), transitionState.getCurrentState()));
        this.playTimeNanos = new MutableLongState(0L);
        this.startTimeNanos = new MutableLongState(Long.MIN_VALUE);
        this.isRunning = StateFactory.mutableStateOf(Boolean.FALSE);
        this.animations = new StateList();
        this.childTransitions = new StateList();
        this.isUpdateInProgress = StateFactory.mutableStateOf(Boolean.FALSE);
        this.derivedState = DerivedStateFactory.derivedStateOf(new TransitionStateLambda(this, (byte) 0));

        // Registration comes last, after every field is set.
        transitionState.attachTransition(this);
    }

    /**
     * Longest duration in nanoseconds across this node's animations and, recursively, all
     * children; 0 when both lists are empty. For example, animations of 300 ms and 500 ms plus a
     * child of 700 ms give 700 ms.
     */
    public long getTotalDuration() {
        long j = 0L;

        // Iterates the list held by the state list's current record.
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            j = Math.max(j, anim.durationNanos.getLongValue());
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            j = Math.max(j, transition.getTotalDuration());
        }
        return j;
    }

    /**
     * Clears the pendingAnimation, seekState and resumed values that resumeAnimation sets, through
     * the whole tree.
     */
    public void resetValues() {
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.size();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            anim.pendingAnimation = null;
            anim.seekState = null;
            anim.resumed = false;
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.size();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            transition.resetValues();
        }
    }

    /**
     * True as soon as any animation in the tree still has a seekState; it stops at the first hit.
     */
    public boolean hasSeekTarget() {
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.size();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            if (anim.seekState != null) {
                return true;
            }
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.size();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            if (transition.hasSeekTarget()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks up to the root, so a child's own playTimeNanos holder is never read.
     */
    public long getPlayTimeNanos() {
        TransitionNode parentTransition = this.parent;

        if (parentTransition == null) {
            return this.playTimeNanos.getLongValue();
        } else {
            long j = parentTransition.getPlayTimeNanos();
            return j;
        }
    }

    /**
     * The cast requires the segment holder to contain a TransitionData.
     */
    public TransitionData getSegment() {
        return (TransitionData) this.segment.getValue();
    }

    public boolean isInUpdate() {
        return ((Boolean) this.isUpdateInProgress.getValue()).booleanValue();
    }

    /**
     * Positions every unfinished animation at playTime, or at its own end when seekToTarget is
     * true, and finishes the node once the animations and children are all settled.
     */
    public void seek(long playTime, boolean seekToTarget) {
        MutableLongState mutableLongState = this.startTimeNanos;

        // The first seek records playTime as the start and marks the scope running; later seeks
        // only raise the flag again if it was cleared.
        if (mutableLongState.getLongValue() == Long.MIN_VALUE) {
            mutableLongState.setLongValue(playTime);

            MutableState2 mutableStateVar = (MutableState2) this.transitionState.runningState;
            mutableStateVar.setValue(Boolean.TRUE);
        } else {
            MutableState2 isSeekingState = (MutableState2) this.transitionState.runningState;
            boolean value = (Boolean) isSeekingState.getValue();

            if (!value) {
                MutableState2 isSeekingState2 = (MutableState2) this.transitionState.runningState;
                isSeekingState2.setValue(Boolean.TRUE);
            }
        }

        // While positioned by seek, the node is not marked running.
        this.setRunning(false);

        boolean allFinished = true;

        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        // Animations already finished are skipped but still count toward allFinished.
        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            MutableState2 animFinishedObj = anim.finished;

            if (!(Boolean) animFinishedObj.getValue()) {
                long targetDuration;
                // Using the animation's full duration lands it on its end value, and it is marked
                // finished if isFinishedAt holds there.
                if (seekToTarget) {
                    targetDuration = anim.getAnimation().getDurationNanos();
                } else {
                    targetDuration = playTime;
                }

                Object newAnimValue = anim.getAnimation().valueAt(targetDuration);
                anim.setValue(newAnimValue);

                anim.velocityVector = anim.getAnimation().velocityAt(targetDuration);

                boolean isAnimFinished = anim.getAnimation().isFinishedAt(targetDuration);
                if (isAnimFinished) {
                    animFinishedObj.setValue(Boolean.TRUE);
                }
            }

            if (!(Boolean) animFinishedObj.getValue()) {
                allFinished = false;
            }
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        // A child is seeked only while its target differs from its scope state. It stays
        // unfinished until the two match, which its own finish brings about when its scope is an
        // ObservableState.
        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);

            Object currentState = transition.currentState.getValue();
            Object transitionState = transition.transitionState.getCurrentState();

            if (!UiHelpers.safeEquals(currentState, transitionState)) {
                transition.seek(playTime, seekToTarget);
            }

            currentState = transition.currentState.getValue();
            if (!UiHelpers.safeEquals(currentState, transition.transitionState.getCurrentState())) {
                allFinished = false;
            }
        }

        // Only when everything is settled does finish reset the start time and the running flag.
        if (allFinished) {
            this.finish();
        }
    }

    /**
     * Ends the transition: clears the start time, sets play time to 0 on the root, clears the
     * scope's running flag and finishes every child whatever its state.
     */
    public final void finish() {
        MutableLongState mutableLongState = this.startTimeNanos;
        mutableLongState.setLongValue(Long.MIN_VALUE);

        ParentScope transitionState = this.transitionState;
        // Only an ObservableState scope has the target copied into it. Other scopes keep their
        // state, so a parent's seek keeps counting that child as unfinished.
        if (transitionState instanceof ObservableState) {
            Object obj = this.currentState.getValue();
            transitionState.setCurrentState(obj);
        }

        this.setPlayTimeNanos(0L);

        MutableState2 isSeekingState = (MutableState2) transitionState.runningState;
        isSeekingState.setValue(Boolean.FALSE);

        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            transition.finish();
        }
    }

    /**
     * For any f other than -4 or -5, each animation's fraction holder is set to f. For -4 or -5,
     * each animation snaps instead: any pending animation is dropped after restoring its initial
     * value, then the initial, target and shown values all become the target (-4) or the initial
     * value (-5).
     */
    public void setFraction(float f) {
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            float f2 = -4.0f;

            if (f != f2 && f != -5.0f) {
                MutableFloatState mutableFloatState = anim.fraction;
                mutableFloatState.setFloatValue(f);
            } else {
                // The pending animation's initial value is restored first, so the -5 case below
                // snaps to where the interrupted animation started.
                AnimationValues animationValueToPause = anim.pendingAnimation;
                if (animationValueToPause != null) {
                    AnimationValues res = anim.getAnimation();
                    res.setInitialValue(animationValueToPause.initialValue);
                    anim.seekState = null;
                    anim.pendingAnimation = null;
                }

                Object nextState;
                if (f == f2) {
                    nextState = anim.getAnimation().targetValue;
                } else {
                    nextState = anim.getAnimation().initialValue;
                }

                AnimationValues res2 = anim.getAnimation();
                res2.setInitialValue(nextState);

                AnimationValues res3 = anim.getAnimation();
                res3.setTargetValue(nextState);

                anim.setValue(nextState);

                // The duration is read again after both endpoints changed, so durationNanos
                // matches the updated animation.
                AnimationValues res4 = anim.getAnimation();
                long initialVelocity = res4.getDurationNanos();

                MutableLongState mutableLongState = anim.durationNanos;
                mutableLongState.setLongValue(initialVelocity);
            }
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            transition.setFraction(f);
        }
    }

    /**
     * Starts a transition: clears the start time and running flag, and unless the same update is
     * already in progress, writes targetState to the scope and sourceState to currentState, raises
     * isUpdateInProgress and stores the segment. It then re-targets updating children and restarts
     * every animation at play time 0.
     */
    public final void animateTo(Object targetState, Object sourceState) {
        MutableState2 mutableStateVar;
        MutableLongState mutableLongState = this.startTimeNanos;
        mutableLongState.setLongValue(Long.MIN_VALUE);

        ParentScope transitionState = this.transitionState;
        Boolean bool = Boolean.FALSE;
        MutableState2 isSeekingState = (MutableState2) transitionState.runningState;
        isSeekingState.setValue(bool);

        // True when an update is already running and the scope and currentState already equal the
        // requested pair; then only the child and animation steps below run.
        boolean isLastState = this.isInUpdate() && UiHelpers.safeEquals(transitionState.getCurrentState(), targetState)
                && UiHelpers.safeEquals(this.currentState.getValue(), sourceState);

        if (!isLastState) {

            boolean updateState = UiHelpers.safeEquals(transitionState.getCurrentState(), targetState);
            // The scope is written only when its value differs and it is an ObservableState.
            if (!updateState && (transitionState instanceof ObservableState)) {
                transitionState.setCurrentState(targetState);
            }

            mutableStateVar = this.currentState;
            mutableStateVar.setValue(sourceState);

            mutableStateVar = this.isUpdateInProgress;
            mutableStateVar.setValue(Boolean.TRUE);

            TransitionSegment transitionSegment = new TransitionSegment(targetState, sourceState);
            mutableStateVar = this.segment;
            mutableStateVar.setValue(transitionSegment);
        }

        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);

            // Each updating child gets its own existing pair (scope state, currentState). By the
            // isLastState check it keeps its states and only restarts its children and animations.
            boolean transitionInProgress = transition.isInUpdate();
            if (transitionInProgress) {
                Object newSourceState = transition.transitionState.getCurrentState();
                Object newTargetState = transition.currentState.getValue();
                transition.animateTo(newSourceState, newTargetState);
            }
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint2.list;
        int animationCount = animationList.getSize();

        // Passing 0 restarts each animation from its beginning.
        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            anim.updatePlayTime(0L);
        }
    }

    /**
     * Frame-time entry: records the first playTime as the start, stores playTime on the root and
     * passes the same value to every animation.
     */
    public void updateTime(long playTime) {
        MutableLongState mutableLongState = this.startTimeNanos;
        long startTime = mutableLongState.getLongValue();
        if (startTime == Long.MIN_VALUE) {
            mutableLongState.setLongValue(playTime);
        }

        this.setPlayTimeNanos(playTime);
        this.setRunning(false);

        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            anim.updatePlayTime(playTime);
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        // Children are advanced only while their target differs from their scope state, so settled
        // children keep their values.
        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);

            Object currentState = transition.currentState.getValue();
            Object transitionState = transition.transitionState.getCurrentState();

            boolean stateMatches = UiHelpers.safeEquals(currentState, transitionState);
            if (!stateMatches) {
                transition.updateTime(playTime);
            }
        }
    }

    /**
     * Freezes each animation at its current value for a later seek. An animation whose initial and
     * target differ is kept as pendingAnimation with params as its seekState. It is then replaced
     * by a new animation from the current value to the current value with the current velocity,
     * and resumed is set. advanceFrame later moves it along the kept animation.
     */
    public void resumeAnimation(PlaybackParams params) {
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);
            MutableState2 mutableStateVar = anim.valueState;

            AnimationValues newAnimationValues;

            // An animation whose initial value already equals its target has nothing to seek
            // through and gets no pendingAnimation.
            AnimationValues res = anim.getAnimation();
            if (!UiHelpers.safeEquals(res.initialValue, anim.getAnimation().targetValue)) {
                anim.pendingAnimation = anim.getAnimation();
                anim.seekState = params;
            }

            // Initial and target are both the current value, so the new animation holds still
            // until advanceFrame moves its endpoints.
            newAnimationValues = new AnimationValues(
                anim.animationSpec,
                anim.typeConverter,
                mutableStateVar.getValue(),
                mutableStateVar.getValue(),
                anim.velocityVector.copy()
            );

            MutableState2 valueState = anim.animationState;
            valueState.setValue(newAnimationValues);

            AnimationValues res3 = anim.getAnimation();
            // The duration is read from the replacement animation, not the kept one.
            long initialVelocity = res3.getDurationNanos();

            MutableLongState mutableLongState = anim.durationNanos;
            mutableLongState.setLongValue(initialVelocity);

            // resumed makes the next advanceFrame move the target as well as the initial value,
            // and show the sampled value directly.
            anim.resumed = true;
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            transition.resumeAnimation(params);
        }
    }

    /**
     * Only the root stores play time; a call on a child is ignored because children read the
     * parent's value.
     */
    public void setPlayTimeNanos(long playTime) {
        TransitionNode transitionNode = this.parent;

        if (transitionNode == null) {
            this.playTimeNanos.setLongValue(playTime);
        }
    }

    public void setRunning(boolean running) {
        this.isRunning.setValue(Boolean.valueOf(running));
    }

    /**
     * For each animation that has both seekState and pendingAnimation, samples the kept animation
     * at the seek's position and moves the live animation's endpoints there. The live animation's
     * value is then recomputed or set directly.
     */
    public void advanceFrame() {
        ListRecord eventElementsHint = AbstractValueDecoder.currentRecord(this.animations);
        RecordList animationList = eventElementsHint.list;
        int animationCount = animationList.getSize();

        for (int index = 0; index < animationCount; index++) {
            TransitionAnimation anim = (TransitionAnimation) animationList.get(index);

            PlaybackParams playbackController = anim.seekState;
            if (playbackController != null) {
                AnimationValues animationValueToAnimate = anim.pendingAnimation;
                if (animationValueToAnimate != null) {
                    // Position = round(durationNanos × fraction). For example, 400_000_000 ns at
                    // fraction 0.25 gives 100_000_000 ns.
                    double animTimeStamp = (double) playbackController.durationNanos;
                    double newAnimTimeStamp = playbackController.fraction;

                    long newPlayTimeNanos = MathUtils.roundToLong(animTimeStamp * newAnimTimeStamp);
                    Object newAnimValue = animationValueToAnimate.valueAt(newPlayTimeNanos);

                    // While resumed is true the target follows too, so the live animation sits
                    // exactly on the sampled value.
                    boolean isFirstFrame = anim.resumed;
                    if (isFirstFrame) {
                        AnimationValues res = anim.getAnimation();
                        res.setTargetValue(newAnimValue);
                    }

                    AnimationValues res = anim.getAnimation();
                    res.setInitialValue(newAnimValue);

                    AnimationValues res2 = anim.getAnimation();
                    long newAnimPlayTime = res2.getDurationNanos();

                    MutableLongState mutableLongState = anim.durationNanos;
                    mutableLongState.setLongValue(newAnimPlayTime);

                    float currentTargetValue = anim.fraction.getFloatValue();
                    float interruptedCurrentTargetValue = -2.0f;

                    // Unless the fraction is -2 or the animation is resumed, the value is
                    // recomputed from the transition's play time; otherwise the sampled value is
                    // shown as is.
                    if (currentTargetValue != interruptedCurrentTargetValue && !anim.resumed) {
                        anim.updatePlayTime(anim.transition.getPlayTimeNanos());
                    } else {
                        anim.setValue(newAnimValue);
                    }

                    // At or past the full duration the seek for this animation is done and both
                    // references are dropped; otherwise complete is set false, so it stays false
                    // whenever any animation has time left.
                    if (newPlayTimeNanos >= playbackController.durationNanos) {
                        anim.seekState = null;
                        anim.pendingAnimation = null;
                    } else {
                        playbackController.complete = false;
                    }
                }
            }
        }

        ListRecord eventElementsHint2 = AbstractValueDecoder.currentRecord(this.childTransitions);
        RecordList transitionList = eventElementsHint2.list;
        int transitionCount = transitionList.getSize();

        for (int index = 0; index < transitionCount; index++) {
            TransitionNode transition = (TransitionNode) transitionList.get(index);
            transition.advanceFrame();
        }
    }

    /**
     * Re-targets the node and does nothing when state equals the current target. Otherwise the old
     * target becomes the segment start and the scope's current state, state becomes the target,
     * and every animation's fraction is set to -2.
     */
    public void setCurrentState(Object state) {
        MutableState2 mutableStateVar = this.currentState;
        Object value = mutableStateVar.getValue();
        boolean equals = UiHelpers.safeEquals(value, state);

        if (equals) {
            return;
        }

        // The old value must be read before currentState is overwritten below; swapping the order
        // would give the segment and scope the new state.
        Object initialState = mutableStateVar.getValue();
        TransitionSegment transitionSegment = new TransitionSegment(initialState, state);
        MutableState2 segmentState = this.segment;
        segmentState.setValue(transitionSegment);

        ParentScope transitionState = this.transitionState;
        Object newInitialState = mutableStateVar.getValue();
        transitionState.setCurrentState(newInitialState);

        mutableStateVar.setValue(state);

        MutableLongState mutableLongState = this.startTimeNanos;
        long startTime = mutableLongState.getLongValue();

        // No seek or updateTime has started this node, so it is marked running.
        if (startTime == Long.MIN_VALUE) {
            this.setRunning(true);
        }

        StateList mutableObjectList = this.animations;
        List copy = ListUtils.toList(mutableObjectList);

        int size = copy.size();
        // The -2 fraction makes the next advanceFrame show the sampled value directly instead of
        // recomputing from play time.
        for (int i = 0; i < size; i++) {
            TransitionAnimation anim = (TransitionAnimation) copy.get(i);
            MutableFloatState mutableFloatState = anim.fraction;
            float interruptedState = -2.0f;
            mutableFloatState.setFloatValue(interruptedState);
        }
    }

    /**
     * Each animation is followed by ", ", so a non-empty result ends with a trailing separator.
     */
    @Override
    public String toString() {
        StateList mutableObjectList = this.animations;
        int size = mutableObjectList.size();
        String str = "Transition animation values: ";

        for (int i = 0; i < size; i++) {
            TransitionAnimation anim = (TransitionAnimation) mutableObjectList.get(i);
            StringBuilder builder = new StringBuilder(str);
            builder.append(anim);
            builder.append(", ");
            str = builder.toString();
        }
        return str;
    }
}
