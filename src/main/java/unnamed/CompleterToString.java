/*
 * Builds the pending-state text for a future from the tag of an owner reached through a weak
 * reference, or reports that the owner was garbage collected.
 */
package unnamed;

public final class CompleterToString extends FutureBase
{
	public final WeakListenableFuture completerHolder;

	public CompleterToString(WeakListenableFuture completerHolder)
	{
		this.completerHolder = completerHolder;
	}

	@Override
	public final String pendingToString()
	{
		OwnerState ownerState = (OwnerState) this.completerHolder.ownerRef.get();
		if (ownerState == null)
		{
			return "Completer object has been garbage collected, future will fail soon";
		} else
		{
			return "tag=[" + ownerState.tag + "]";
		}
	}
}
