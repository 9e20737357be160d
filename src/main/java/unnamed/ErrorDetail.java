/*
 * An error value holding domain, description and reason strings under a fixed id passed to the
 * base class. Equality needs the exact same class and all three strings equal, hashCode mixes the
 * same three, and toString prints the id, domain and description but leaves out reason.
 */
package unnamed;

public final class ErrorDetail extends StatusBase
{
	public final String description;
	public final String domain;
	public final String reason;

	public ErrorDetail(String domain, String description, String reason)
	{
		super("----");
		this.domain = domain;
		this.description = description;
		this.reason = reason;
	}

	@Override
	public final boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		} else if (object != null && ErrorDetail.class == object.getClass())
		{
			ErrorDetail errorDetail = (ErrorDetail) object;
			// All three fields are dereferenced here and in hashCode, so none may be null.
			return this.description.equals(errorDetail.description) && this.domain.equals(errorDetail.domain)
					&& this.reason.equals(errorDetail.reason);
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		return this.reason.hashCode() + Strings.combineHash(Strings.combineHash(527, 31, this.domain), 31, this.description);
	}

	@Override
	public final String toString()
	{
		return new StringBuilder(this.id).append(": domain=").append(this.domain).append(", description=")
				.append(this.description).toString();
	}
}
