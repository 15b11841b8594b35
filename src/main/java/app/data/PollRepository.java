/*
 * Holds the poll service, a poll cache and a post mapper for poll calls, passing the context to
 * BaseService; it defines no request methods itself.
 */
package app.data;

import android.content.Context;

import app.mapping.PostMapper;
import app.request.PollCache;
import com.calmetix.net.service.PollService;

public final class PollRepository extends BaseService {

	public final PollService pollService;
	public final PostMapper pollMapper;
	public final PollCache pollCache;

	public PollRepository(Context context, PollService pollService,
		               PollCache pollCache, PostMapper pollMapper) {

		super(context);
		this.pollService = pollService;
		this.pollCache = pollCache;
		this.pollMapper = pollMapper;
	}

}
