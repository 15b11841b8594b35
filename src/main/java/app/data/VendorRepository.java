/*
 * Holds the vendor service and vendor mapper for vendor calls, passing the context to BaseService;
 * it defines no request methods itself.
 */
package app.data;

import android.content.Context;

import app.mapping.VendorMapper;
import com.calmetix.net.service.VendorService;

public final class VendorRepository extends BaseService {

	public final VendorService vendorService;
	public final VendorMapper vendorMapper;

	public VendorRepository(Context context,
	                        VendorService vendorService, VendorMapper vendorMapper) {
		super(context);
		this.vendorService = vendorService;
		this.vendorMapper = vendorMapper;
	}

}
