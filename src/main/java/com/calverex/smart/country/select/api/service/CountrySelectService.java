package com.calverex.smart.country.select.api.service;

import com.calverex.smart.api.service.MicroService;

/**
 * The service (registry name) behind {@link ICountrySelectService}.
 */
public abstract class CountrySelectService extends MicroService implements ICountrySelectService {
}
