<p id="content">The world tab's page.</p>
